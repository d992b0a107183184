/*
 * serializer() hands back ConfigSerializerM0.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorM0 {
  public final a_2 serializer() {
    return ConfigSerializerM0.INSTANCE;
  }
}
