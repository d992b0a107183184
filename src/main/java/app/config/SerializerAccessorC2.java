/*
 * serializer() hands back ConfigSerializerC2.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorC2 {
  public final a_2 serializer() {
    return ConfigSerializerC2.INSTANCE;
  }
}
