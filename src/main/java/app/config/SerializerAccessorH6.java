/*
 * serializer() hands back ConfigSerializerH6.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorH6 {
  public final a_2 serializer() {
    return ConfigSerializerH6.INSTANCE;
  }
}
