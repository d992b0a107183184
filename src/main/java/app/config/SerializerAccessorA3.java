/*
 * serializer() hands back ConfigSerializerA3.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorA3 {
  public final a_2 serializer() {
    return ConfigSerializerA3.INSTANCE;
  }
}
