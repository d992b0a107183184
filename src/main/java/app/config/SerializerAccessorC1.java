/*
 * serializer() hands back ConfigSerializerC1.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorC1 {
  public final a_2 serializer() {
    return ConfigSerializerC1.INSTANCE;
  }
}
