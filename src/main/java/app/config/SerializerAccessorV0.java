/*
 * serializer() returns ConnectPageSettingSerializer.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorV0 {
    public final a_2 serializer() {
        return ConnectPageSettingSerializer.INSTANCE;
    }
}
