/*
 * serializer() hands back ConfigSerializerP4.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorP4 {
  public final a_2 serializer() {
    return ConfigSerializerP4.INSTANCE;
  }
}
