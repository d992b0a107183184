/*
 * serializer() returns InterCommDataSerializer.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorJ3 {
    public final a_2 serializer() {
        return InterCommDataSerializer.INSTANCE;
    }
}
