/*
 * serializer() hands back ConfigSerializerS0.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorS0 {
  public final a_2 serializer() {
    return ConfigSerializerS0.INSTANCE;
  }
}
