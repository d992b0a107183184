/*
 * serializer() hands back ConfigSerializerF1.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorF1 {
  public final a_2 serializer() {
    return ConfigSerializerF1.INSTANCE;
  }
}
