/*
 * Coroutine body that, when the keyboard height state is above 200, asks the page's WebView for
 * the bottom edge of the focused element via JavaScript and passes the page and both height states
 * to a ScrollValueCallback that receives the answer. create copies the three captured references
 * into a fresh instance bound to the new continuation, and invoke runs that instance once with
 * Unit. The job never suspends and returns Unit at once; the script result arrives later, on the
 * callback.
 */
package app.webview;

import android.webkit.WebView;

import app.network.WebPageState;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FocusScrollJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState keyboardHeight;
    public final IntState navigationBarHeight;
    public final WebPageState page;

    public FocusScrollJob(WebPageState webPageState, MutableState keyboardHeight, IntState navigationBarHeight, Continuation continuation) {
        super(2, continuation);
        this.page = webPageState;
        this.keyboardHeight = keyboardHeight;
        this.navigationBarHeight = navigationBarHeight;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new FocusScrollJob(this.page, this.keyboardHeight, this.navigationBarHeight, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((FocusScrollJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine resumed with a failure; otherwise the incoming value is
        // ignored.
        ResultKt.throwOnFailure(value);
        MutableState keyboardHeight = this.keyboardHeight;
        // The threshold is strict: a height of exactly 200 does nothing, while 350 goes on to the
        // lookup.
        if (((Number) keyboardHeight.getValue()).intValue() > 200) {
            WebPageState webPageState = this.page;
            WebView webView = webPageState.getWebView();
            // With no WebView there is nothing to query, so the job ends without scrolling.
            if (webView != null) {
                IntState navigationBarHeight = this.navigationBarHeight;
                // The script returns the focused element's bounding-rect bottom in CSS pixels, or
                // -1 when document.activeElement is null; evaluateJavascript delivers it
                // asynchronously as a string.
                webView.evaluateJavascript("(function() {var activeElement = document.activeElement;if(activeElement) {   var rect = activeElement.getBoundingClientRect();   return rect.bottom;} else {   return -1;}})()", new ScrollValueCallback(webPageState, keyboardHeight, navigationBarHeight));
            }
        }
        return Unit.INSTANCE;
    }
}
