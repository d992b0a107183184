/*
 * serializer() hands back ConfigSerializerH3.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorH3 {
  public final a_2 serializer() {
    return ConfigSerializerH3.INSTANCE;
  }
}
