/*
 * serializer() hands back ConfigSerializerD6.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorD6 {
  public final a_2 serializer() {
    return ConfigSerializerD6.INSTANCE;
  }
}
