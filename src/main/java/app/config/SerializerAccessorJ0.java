/*
 * serializer() hands back ConfigSerializerJ0.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorJ0 {
  public final a_2 serializer() {
    return ConfigSerializerJ0.INSTANCE;
  }
}
