/*
 * serializer() hands back ConfigSerializerN3.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorN3 {
  public final a_2 serializer() {
    return ConfigSerializerN3.INSTANCE;
  }
}
