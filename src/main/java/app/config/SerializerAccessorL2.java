/*
 * serializer() hands back ConfigSerializerL2.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorL2 {
  public final a_2 serializer() {
    return ConfigSerializerL2.INSTANCE;
  }
}
