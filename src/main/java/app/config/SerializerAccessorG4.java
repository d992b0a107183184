/*
 * serializer() hands back ConfigSerializerG4.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorG4 {
  public final a_2 serializer() {
    return ConfigSerializerG4.INSTANCE;
  }
}
