/*
 * serializer() returns SideNavBarFullDataSerializer.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorJ6 {
    public final a_2 serializer() {
        return SideNavBarFullDataSerializer.INSTANCE;
    }
}
