/*
 * Wraps ProviderFactory kinds 0 and 1 in LazyRef values for the service and bridge provider lists.
 */
package app.provider.registry;

import core.LazyRef;

import deferred.Lazies;

public abstract class Providers {
    public static final LazyRef serviceProviders = Lazies.lazyOf(new ProviderFactory(0));
    public static final LazyRef bridgeProviders = Lazies.lazyOf(new ProviderFactory(1));
}
