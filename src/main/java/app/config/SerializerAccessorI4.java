/*
 * serializer() returns NFCConfigDataSerializer.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorI4 {
    public final a_2 serializer() {
        return NFCConfigDataSerializer.INSTANCE;
    }
}
