/*
 * serializer() returns InAppUpdateDataSerializer.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorX2 {
    public final a_2 serializer() {
        return InAppUpdateDataSerializer.INSTANCE;
    }
}
