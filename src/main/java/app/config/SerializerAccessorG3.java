/*
 * serializer() returns the static InterCommSerializer.instance field; nothing is built per call.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorG3 {
    public final a_2 serializer() {
        return InterCommSerializer.instance;
    }
}
