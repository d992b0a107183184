/*
 * Returns TabSerializer.INSTANCE, the element serializer that DefaultValueProvider id 0 wraps in a
 * list.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorX6 {
    public final a_2 serializer() {
        return TabSerializer.INSTANCE;
    }
}
