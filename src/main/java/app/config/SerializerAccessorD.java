/*
 * serializer() hands back ConfigSerializerD.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorD {
  public final a_2 serializer() {
    return ConfigSerializerD.INSTANCE;
  }
}
