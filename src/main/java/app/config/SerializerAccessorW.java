/*
 * serializer() returns BackPressExitDataSerializer.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorW {
    public final a_2 serializer() {
        return BackPressExitDataSerializer.INSTANCE;
    }
}
