/*
 * serializer() returns OverTheAirUpdateDataSerializer.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorV4 {
    public final a_2 serializer() {
        return OverTheAirUpdateDataSerializer.INSTANCE;
    }
}
