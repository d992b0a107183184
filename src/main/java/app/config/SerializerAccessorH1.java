/*
 * serializer() returns the static CustomMediaPlayerAdonSerializer.instance; nothing is built per
 * call.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorH1 {
    public final a_2 serializer() {
        return CustomMediaPlayerAdonSerializer.instance;
    }
}
