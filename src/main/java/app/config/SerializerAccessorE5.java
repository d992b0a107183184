/*
 * serializer() hands back ConfigSerializerE5.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorE5 {
  public final a_2 serializer() {
    return ConfigSerializerE5.INSTANCE;
  }
}
