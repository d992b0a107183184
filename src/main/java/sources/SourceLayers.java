/*
 * Single helper that appends a SourceLayerModifier pairing a TimedSource with its dispatcher to a
 * LayerChain.
 */
package sources;

import layers.LayerChain;

public abstract class SourceLayers {
    public static final LayerChain withLayer(LayerChain chain, TimedSource timedSource, SourceDispatcher dispatcher) {
        return chain.append(new SourceLayerModifier(timedSource, dispatcher));
    }
}
