/*
 * serializer() returns InAppReviewFullDataSerializer.INSTANCE; the accessor keeps no state.
 */
package app.config;

import M7.a_2;

public final class SerializerAccessorU2 {
    public final a_2 serializer() {
        return InAppReviewFullDataSerializer.INSTANCE;
    }
}
