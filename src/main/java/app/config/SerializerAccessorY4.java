/*
 * serializer() hands back ConfigSerializerY4.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorY4 {
  public final a_2 serializer() {
    return ConfigSerializerY4.INSTANCE;
  }
}
