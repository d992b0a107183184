/*
 * serializer() hands back ConfigSerializerG.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorG {
  public final a_2 serializer() {
    return ConfigSerializerG.INSTANCE;
  }
}
