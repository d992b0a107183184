/*
 * Returns the static MultiPurposeModalMappingDataSerializer.INSTANCE, typed as M7.a_2, on each
 * call.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorW3 {
    public final a_2 serializer() {
        return MultiPurposeModalMappingDataSerializer.INSTANCE;
    }
}
