/*
 * serializer() hands back ConfigSerializerA0.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorA0 {
  public final a_2 serializer() {
    return ConfigSerializerA0.INSTANCE;
  }
}
