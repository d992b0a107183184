/*
 * Returns the static field AppAutoLaunchDataSerializer.instance as an M7.a_2 on each call.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorH {
    public final a_2 serializer() {
        return AppAutoLaunchDataSerializer.instance;
    }
}
