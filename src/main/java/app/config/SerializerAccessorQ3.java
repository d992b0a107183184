/*
 * serializer() hands back ConfigSerializerQ3.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorQ3 {
  public final a_2 serializer() {
    return ConfigSerializerQ3.INSTANCE;
  }
}
