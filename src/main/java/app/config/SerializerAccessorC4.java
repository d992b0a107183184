/*
 * serializer() hands back ConfigSerializerC4.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorC4 {
  public final a_2 serializer() {
    return ConfigSerializerC4.INSTANCE;
  }
}
