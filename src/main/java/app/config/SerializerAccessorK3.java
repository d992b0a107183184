/*
 * serializer() hands back ConfigSerializerK3.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorK3 {
  public final a_2 serializer() {
    return ConfigSerializerK3.INSTANCE;
  }
}
