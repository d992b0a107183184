/*
 * serializer() hands back ConfigSerializerF5.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorF5 {
  public final a_2 serializer() {
    return ConfigSerializerF5.INSTANCE;
  }
}
