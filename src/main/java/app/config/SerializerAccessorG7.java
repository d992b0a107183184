/*
 * Returns TopAppBarDataSerializer.instance, the element serializer that DefaultValueProvider id 2
 * wraps in a list.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorG7 {
    public final a_2 serializer() {
        return TopAppBarDataSerializer.instance;
    }
}
