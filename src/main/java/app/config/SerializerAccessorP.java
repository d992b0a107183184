/*
 * serializer() hands back ConfigSerializerP.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorP {
  public final a_2 serializer() {
    return ConfigSerializerP.INSTANCE;
  }
}
