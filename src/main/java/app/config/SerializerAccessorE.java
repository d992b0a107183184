/*
 * serializer() hands back ConfigSerializerE.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorE {
  public final a_2 serializer() {
    return ConfigSerializerE.INSTANCE;
  }
}
