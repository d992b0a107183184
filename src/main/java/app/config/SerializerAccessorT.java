/*
 * serializer() returns BackButtonSerializer.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorT {
    public final a_2 serializer() {
        return BackButtonSerializer.INSTANCE;
    }
}
