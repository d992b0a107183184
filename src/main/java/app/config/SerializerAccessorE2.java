/*
 * serializer() hands back ConfigSerializerE2.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorE2 {
  public final a_2 serializer() {
    return ConfigSerializerE2.INSTANCE;
  }
}
