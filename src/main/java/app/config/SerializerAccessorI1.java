/*
 * serializer() hands back ConfigSerializerI1.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorI1 {
  public final a_2 serializer() {
    return ConfigSerializerI1.INSTANCE;
  }
}
