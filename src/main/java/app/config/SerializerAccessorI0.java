/*
 * serializer() returns BackgroundLocationAdonDataSerializer.INSTANCE; nothing is built per call.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorI0 {
    public final a_2 serializer() {
        return BackgroundLocationAdonDataSerializer.INSTANCE;
    }
}
