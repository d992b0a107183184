/*
 * Installs one of two tap or gesture detectors inside a pointer-input scope, chosen by kind. Kind
 * 0 builds a PointerBlock from a page and a MutableState. Any other kind builds a ProgressBlock
 * from a ConfigEntry and a Function0. Both paths hand the block to PointerInputs.detectGestures
 * with the same null and 7 arguments.
 */
package app.webview;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.config.ConfigEntry;
import app.gestures.PointerInputs;
import app.layout.ProgressBlock;
import app.network.WebPageState;
import app.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second are cast in invoke according to kind. Kind 0 needs a WebPageState and a
     * MutableState; any other kind needs a ConfigEntry and a Function0.
     */
    public PointerHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int kind = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 0:
                // If detectGestures suspends, the COROUTINE_SUSPENDED marker is returned unchanged
                // so that the caller suspends too. Any other result is replaced with Unit.
                Object result = PointerInputs.detectGestures(pointerInputScope, null, new PointerBlock((WebPageState) obj2, (MutableState) obj, 0), continuation, 7);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                // Same suspend-or-Unit handling as kind 0, with a ProgressBlock of type 19 in
                // place of PointerBlock.
                Object result2 = PointerInputs.detectGestures(pointerInputScope, null, new ProgressBlock(19, (ConfigEntry) obj2, (Function0) obj), continuation, 7);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2;
        }
    }
}
