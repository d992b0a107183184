/*
 * serializer() hands back ConfigSerializerI5.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorI5 {
  public final a_2 serializer() {
    return ConfigSerializerI5.INSTANCE;
  }
}
