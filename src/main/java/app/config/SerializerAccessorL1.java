/*
 * serializer() hands back ConfigSerializerL1.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorL1 {
  public final a_2 serializer() {
    return ConfigSerializerL1.INSTANCE;
  }
}
