/*
 * Returns the static SecondaryFooterMenusSerializer.INSTANCE, typed as M7.a_2, on each call.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorU5 {
    public final a_2 serializer() {
        return SecondaryFooterMenusSerializer.INSTANCE;
    }
}
