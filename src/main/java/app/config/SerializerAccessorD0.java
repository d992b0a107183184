/*
 * serializer() hands back ConfigSerializerD0.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorD0 {
  public final a_2 serializer() {
    return ConfigSerializerD0.INSTANCE;
  }
}
