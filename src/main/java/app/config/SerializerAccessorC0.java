/*
 * serializer() hands back ConfigSerializerC0.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorC0 {
  public final a_2 serializer() {
    return ConfigSerializerC0.INSTANCE;
  }
}
