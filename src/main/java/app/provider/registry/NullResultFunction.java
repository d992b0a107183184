/*
 * Mapper that casts its argument to Payload, so other non-null types throw ClassCastException,
 * then always returns null.
 */
package app.provider.registry;

import functions.Mapper;

import payload.Payload;

public final class NullResultFunction implements Mapper {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override
    public final Object invoke(Object obj) {
        Payload payload = (Payload) obj;
        return null;
    }
}
