/*
 * serializer() hands back ConfigSerializerG0.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorG0 {
  public final a_2 serializer() {
    return ConfigSerializerG0.INSTANCE;
  }
}
