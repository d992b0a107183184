/*
 * serializer() hands back ConfigSerializerJ4.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorJ4 {
  public final a_2 serializer() {
    return ConfigSerializerJ4.INSTANCE;
  }
}
