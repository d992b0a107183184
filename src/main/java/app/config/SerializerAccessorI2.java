/*
 * serializer() hands back ConfigSerializerI2.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorI2 {
  public final a_2 serializer() {
    return ConfigSerializerI2.INSTANCE;
  }
}
