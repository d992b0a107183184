/*
 * Coroutine body that, once run, registers LiveData observers tied to the page activity's
 * lifecycle. The menu model's data is observed only when the app config holds a non-empty
 * secondary footer menu list, while the observable model's data is observed whenever it exists.
 * invoke builds a fresh instance through create and runs invokeSuspend straight away, so the body
 * never suspends. The controller's state must be a WebPageState, or the cast throws
 * ClassCastException.
 */
package app.network;

import androidx.lifecycle.LiveData;

import app.callbacks.ObserverLambda;
import app.config.AppConfig;
import app.config.SecondaryFooterMenus;
import app.config.SecondaryNavigation;
import app.menu.MenuModel;
import app.runtime.StateHolder;
import app.screen.ScreenController;
import app.state.ObservableModel;

import com.web2native.MainActivity;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveStateCoroutine extends SuspendLambda implements Function2 {
        /**
         * These two fields are copied unchanged into each instance that create makes, and the
         * observer lambdas share them.
         */
        public final ScreenController screenController;
        public final StateHolder holder;

        public ObserveStateCoroutine(ScreenController screenController, StateHolder holder, Continuation completion) {
            // Arity 2 matches the Function2 shape of (scope, continuation) that invoke receives.
            super(2, completion);
            this.screenController = screenController;
            this.holder = holder;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            // The scope argument is ignored; only the continuation is bound to the new instance.
            return new ObserveStateCoroutine(this.screenController, this.holder, completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // A first argument that is not a CoroutineScope throws ClassCastException here. The
            // result of invokeSuspend is dropped and Unit is always returned.
            ObserveStateCoroutine r = (ObserveStateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
            Unit unitValue = Unit.INSTANCE;
            r.invokeSuspend(unitValue);
            return unitValue;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // With the Unit passed in by invoke this does nothing; it throws only if a failed
            // Result is resumed into the body.
            ResultKt.throwOnFailure(value);
            ScreenController controller = this.screenController;
            // The cast fails at runtime if the controller holds any other state type.
            WebPageState pageState = (WebPageState) controller.state;

            AppConfig appConfig = pageState.getAppConfig();
            List list = null;
            SecondaryNavigation secondaryNavigation;
            SecondaryFooterMenus footerMenus;
            // This null-safe chain leaves footerMenus null when the config or its secondary
            // navigation is missing, which skips the menu branch entirely.
            if (appConfig != null && (secondaryNavigation = appConfig.secondaryNavigation) != null) {
                footerMenus = secondaryNavigation.footerMenus;
            } else {
                footerMenus = null;
            }
            if (footerMenus != null) {
                AppConfig appConfig2 = pageState.getAppConfig();
                if (appConfig2 != null) {
                    SecondaryNavigation secondaryNavigation2 = appConfig2.secondaryNavigation;
                    if (secondaryNavigation2 != null) {
                        SecondaryFooterMenus footerMenus2 = secondaryNavigation2.footerMenus;
                        if (footerMenus2 != null) {
                            list = footerMenus2.items;
                        }
                    }
                }
                // A footer menu object with null items stops here, so no menu observer is
                // registered.
                if (list != null) {
                    AppConfig appConfig3 = pageState.getAppConfig();
                    if (appConfig3 != null) {
                        SecondaryNavigation secondaryNavigation3 = appConfig3.secondaryNavigation;
                        if (secondaryNavigation3 != null) {
                            SecondaryFooterMenus footerMenus3 = secondaryNavigation3.footerMenus;
                            if (footerMenus3 != null) {
                                List menuItems = footerMenus3.items;
                                // An empty items list also skips the observer; for example, a
                                // config with a footer menu but zero entries still reaches only
                                // the observable-model branch below.
                                if (menuItems != null && !((Collection) menuItems).isEmpty()) {
                                    AppConfig appConfig4 = pageState.getAppConfig();
                                    if (appConfig4 != null) {
                                        SecondaryNavigation secondaryNavigation4 = appConfig4.secondaryNavigation;
                                        if (secondaryNavigation4 != null) {
                                            SecondaryFooterMenus footerMenus4 = secondaryNavigation4.footerMenus;
                                        }
                                    }
                                    MenuModel menuModel = pageState.menuModel;
                                    if (menuModel != null) {
                                        LiveData menuData = menuModel.liveData;
                                        if (menuData != null) {
                                            MainActivity activity = pageState.activity;
                                            ObserverLambda observerLambda = new ObserverLambda(5, controller, this.holder);
                                            // The activity acts as the LifecycleOwner, so the
                                            // observer gets updates only while the activity is
                                            // started and is removed when it is destroyed; each
                                            // run of this body adds another observer.
                                            menuData.observe(activity, new ObserverAdapter(observerLambda, 1));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This branch does not depend on the footer-menu checks above and runs whenever the
            // observable model and its LiveData are non-null.
            ObservableModel observableModel = pageState.observableModel;
            if (observableModel != null) {
                LiveData liveData = observableModel.liveData;
                if (liveData != null) {
                    MainActivity activity = pageState.activity;
                    ScreenCallback screenCallback = new ScreenCallback(controller, 1);
                    liveData.observe(activity, new ObserverAdapter(screenCallback, 1));
                }
            }
            // The body always completes at once and never returns the suspended marker.
            return Unit.INSTANCE;
        }
}
