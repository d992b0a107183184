/*
 * serializer() hands back ConfigSerializerZ.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorZ {
  public final a_2 serializer() {
    return ConfigSerializerZ.INSTANCE;
  }
}
