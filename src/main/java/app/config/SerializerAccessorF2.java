/*
 * serializer() hands back ConfigSerializerF2.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorF2 {
  public final a_2 serializer() {
    return ConfigSerializerF2.INSTANCE;
  }
}
