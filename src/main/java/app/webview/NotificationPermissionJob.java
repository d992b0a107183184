/*
 * Coroutine body that runs notification setup for the page and then makes sure the page holds a
 * notification section. create rebinds the captured page to a new continuation, and invoke runs it
 * once with Unit; it finishes without suspending.
 */
package app.webview;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.network.PageSection;
import app.network.WebPageState;
import app.webview2.SplashIntentsKt;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationPermissionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebPageState page;

    public NotificationPermissionJob(WebPageState webPageState, Continuation continuation) {
        super(2, continuation);
        this.page = webPageState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new NotificationPermissionJob(this.page, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((NotificationPermissionJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        WebPageState webPageState = this.page;
        // Net effect: below API 33 setup always runs, and from 33 on it runs only while
        // POST_NOTIFICATIONS is not granted. The permission check is still evaluated first on
        // older devices, where its result is then ignored.
        if (ContextCompat.checkSelfPermission(webPageState.getActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 33) {
            SplashIntentsKt.setupNotifications(webPageState);
        } else if (Build.VERSION.SDK_INT < 33) {
            SplashIntentsKt.setupNotifications(webPageState);
        }
        // An existing section is kept; a new empty PageSection is created only when none is set,
        // and only after setup has already run.
        PageSection pageSection = webPageState.getNotificationSection();
        if (pageSection == null) {
            webPageState.setNotificationSection(new PageSection());
        }
        return Unit.INSTANCE;
    }
}
