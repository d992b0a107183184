/*
 * serializer() hands back ConfigSerializerE6.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorE6 {
  public final a_2 serializer() {
    return ConfigSerializerE6.INSTANCE;
  }
}
