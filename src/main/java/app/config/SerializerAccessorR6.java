/*
 * serializer() hands back ConfigSerializerR6.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorR6 {
  public final a_2 serializer() {
    return ConfigSerializerR6.INSTANCE;
  }
}
