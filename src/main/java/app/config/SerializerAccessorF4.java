/*
 * serializer() hands back ConfigSerializerF4.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorF4 {
  public final a_2 serializer() {
    return ConfigSerializerF4.INSTANCE;
  }
}
