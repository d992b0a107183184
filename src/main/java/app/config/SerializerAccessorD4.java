/*
 * serializer() hands back ConfigSerializerD4.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorD4 {
  public final a_2 serializer() {
    return ConfigSerializerD4.INSTANCE;
  }
}
