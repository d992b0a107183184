/*
 * serializer() hands back ConfigSerializerM.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorM {
  public final a_2 serializer() {
    return ConfigSerializerM.INSTANCE;
  }
}
