/*
 * Opens a restart group with a fixed key and skips to its end when the composer reports nothing to
 * execute. It then closes the group and, if a restart scope comes back, installs a RestartLambda
 * that carries the same argument.
 */
package app.network;

import app.callbacks.RestartLambda;
import app.runtime.GroupComposer;
import app.runtime.RestartScope;

/**
 * Restartable group that renders nothing and registers itself for recomposition.
 */
public final class RestartableComposable {
    public final void rerender(int arg, GroupComposer composer) {
        composer.startRestartGroup(-1721920376);
        int mask = arg & 0b01;
        if (!composer.shouldExecute(mask, mask != 0)) {
            composer.skipToGroupEnd();
        }

        RestartScope currentScopeHold = composer.endRestartGroup();
        if (currentScopeHold != null) {
            currentScopeHold.updateBlock = new RestartLambda(arg, 5, this);
        }
    }
}
