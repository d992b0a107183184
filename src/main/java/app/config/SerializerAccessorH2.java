/*
 * serializer() returns the static FloatingActionMenuMappingSerializer.instance; nothing is built
 * per call.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorH2 {
    public final a_2 serializer() {
        return FloatingActionMenuMappingSerializer.instance;
    }
}
