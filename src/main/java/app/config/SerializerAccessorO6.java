/*
 * serializer() returns the shared INSTANCE field of its serializer class, unchanged.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorO6 {
    public final a_2 serializer() {
        return StripeSerializer.INSTANCE;
    }
}
