/*
 * serializer() hands back ConfigSerializerE3.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorE3 {
  public final a_2 serializer() {
    return ConfigSerializerE3.INSTANCE;
  }
}
