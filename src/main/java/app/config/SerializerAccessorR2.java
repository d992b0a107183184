/*
 * serializer() hands back ConfigSerializerR2.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorR2 {
  public final a_2 serializer() {
    return ConfigSerializerR2.INSTANCE;
  }
}
