/*
 * serializer() hands back ConfigSerializerM4.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorM4 {
  public final a_2 serializer() {
    return ConfigSerializerM4.INSTANCE;
  }
}
