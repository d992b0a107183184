/*
 * serializer() returns SubMenuItemSerializer.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorU6 {
    public final a_2 serializer() {
        return SubMenuItemSerializer.INSTANCE;
    }
}
