/*
 * serializer() hands back ConfigSerializerB.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorB {
  public final a_2 serializer() {
    return ConfigSerializerB.INSTANCE;
  }
}
