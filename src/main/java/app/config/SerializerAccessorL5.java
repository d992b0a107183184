/*
 * serializer() hands back ConfigSerializerL5.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorL5 {
  public final a_2 serializer() {
    return ConfigSerializerL5.INSTANCE;
  }
}
