/*
 * serializer() hands back ConfigSerializerB1.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorB1 {
  public final a_2 serializer() {
    return ConfigSerializerB1.INSTANCE;
  }
}
