/*
 * serializer() hands back ConfigSerializerY0.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorY0 {
  public final a_2 serializer() {
    return ConfigSerializerY0.INSTANCE;
  }
}
