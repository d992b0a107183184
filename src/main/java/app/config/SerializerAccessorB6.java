/*
 * serializer() hands back ConfigSerializerB6.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorB6 {
  public final a_2 serializer() {
    return ConfigSerializerB6.INSTANCE;
  }
}
