/*
 * serializer() hands back ConfigSerializerT3.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorT3 {
  public final a_2 serializer() {
    return ConfigSerializerT3.INSTANCE;
  }
}
