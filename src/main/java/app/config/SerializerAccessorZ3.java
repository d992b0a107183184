/*
 * serializer() hands back ConfigSerializerZ3.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorZ3 {
  public final a_2 serializer() {
    return ConfigSerializerZ3.INSTANCE;
  }
}
