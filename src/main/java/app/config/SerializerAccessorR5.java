/*
 * serializer() hands back ConfigSerializerR5.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorR5 {
  public final a_2 serializer() {
    return ConfigSerializerR5.INSTANCE;
  }
}
