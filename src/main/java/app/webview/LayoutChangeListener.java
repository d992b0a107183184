/*
 * Layout-change listener that converts the observed view's height from pixels to dp and publishes
 * it as the page's bottom inset. The mode given at construction picks a variant: mode 0 acts only
 * while the page's overlay container has children, and any other mode acts regardless. In both, a
 * view that is not visible resets the inset to 0. A visible view sets the inset directly when
 * resizeState is true; otherwise the height goes into the view model's bottomInsetState holder,
 * and only if the page has a bottom bar. Because it runs on every layout pass, the same height may
 * be published many times.
 */
package app.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.flow.ToggleStateHolder;
import app.network.WebPageState;
import app.runtime.State;
import app.viewmodel.PageViewModel;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final Context context;
    public final WebPageState page;
    public final State resizeState;

    public LayoutChangeListener(Context context, WebPageState webPageState, State state, int i) {
        this.mode = i;
        this.context = context;
        this.page = webPageState;
        this.resizeState = state;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (mode) {
            case 0:
                // Dividing by density turns pixels into dp, truncated: 630 px at density 2.625
                // gives 240.
                int height = (int) (view.getHeight() / this.context.getResources().getDisplayMetrics().density);
                PageViewModel pageViewModel = this.page.viewModel;
                ViewGroup viewGroup = this.page.overlayContainer;
                // A null container counts as zero children, so mode 0 then does nothing at all,
                // not even reset the inset.
                if ((viewGroup != null ? viewGroup.getChildCount() : 0) > 0) {
                    // 0 is View.VISIBLE; INVISIBLE and GONE both take the reset branch.
                    if (view.getVisibility() == 0) {
                        State state = this.resizeState;
                        if (((Boolean) state.getValue()).booleanValue()) {
                            pageViewModel.setBottomInset(height);
                        } else if (this.page.bottomBar != null) {
                            ToggleStateHolder toggleStateHolder = pageViewModel.bottomInsetState;
                            // getClass() only acts as a null check on the holder before it is
                            // updated.
                            toggleStateHolder.getClass();
                            toggleStateHolder.updateState(null, Integer.valueOf(height));
                        }
                    } else {
                        pageViewModel.setBottomInset(0);
                    }
                }
                return;
            // Same rules as mode 0 but without the overlay-container condition, written as early
            // returns.
            default:
                int height2 = (int) (view.getHeight() / this.context.getResources().getDisplayMetrics().density);
                if (view.getVisibility() != 0) {
                    this.page.viewModel.setBottomInset(0);
                    return;
                }
                State state2 = this.resizeState;
                if (((Boolean) state2.getValue()).booleanValue()) {
                    this.page.viewModel.setBottomInset(height2);
                    return;
                }
                WebPageState webPageState = this.page;
                if (webPageState.bottomBar != null) {
                    ToggleStateHolder toggleStateHolder2 = webPageState.viewModel.bottomInsetState;
                    toggleStateHolder2.getClass();
                    toggleStateHolder2.updateState(null, Integer.valueOf(height2));
                    return;
                }
                return;
        }
    }
}
