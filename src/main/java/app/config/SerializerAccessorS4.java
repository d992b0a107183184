/*
 * serializer() hands back ConfigSerializerS4.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorS4 {
  public final a_2 serializer() {
    return ConfigSerializerS4.INSTANCE;
  }
}
