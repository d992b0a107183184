/*
 * serializer() hands back ConfigSerializerB2.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorB2 {
  public final a_2 serializer() {
    return ConfigSerializerB2.INSTANCE;
  }
}
