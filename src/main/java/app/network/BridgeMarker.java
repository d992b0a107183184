/*
 * An empty marker interface with no members, so implementing it adds no behavior.
 */
package app.network;

public interface BridgeMarker {
}
