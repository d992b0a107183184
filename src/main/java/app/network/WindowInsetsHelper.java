/*
 * Static wrappers around the platform WindowInsetsController, WindowInsetsAnimation and
 * WindowInsets.Builder calls, each passing its arguments to a single method. These APIs need API
 * level 30, so callers must check the SDK version first.
 */
package app.network;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

/**
 * Static helpers for WindowInsetsController and WindowInsetsAnimation APIs.
 */
public abstract class WindowInsetsHelper {

    public static void setLightStatusBars(WindowInsetsController controller) {
        // setSystemBarsAppearance(appearance, mask) changes only the bits in mask, so passing the
        // flag as both turns on light status bars with dark icons and keeps other appearance bits.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        // Passing 0 with the same mask clears only the light-status-bar bit.
        controller.setSystemBarsAppearance(0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @NonNull
    public static WindowInsetsAnimation.Bounds createInsetsBounds(@NonNull Insets lower,
                                                                  @NonNull Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    @NonNull
    public static WindowInsetsAnimation createInsetsAnimation(int typeMask,
                                                              @NonNull Interpolator interpolator,
                                                              long durationMillis) {
        // typeMask takes WindowInsets.Type values, and durationMillis is the animation length in
        // milliseconds.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void setBuilderInsets(@NonNull WindowInsets.Builder builder,
                                        int typeMask, @NonNull Insets insets) {
        // Sets the insets for every type in typeMask; the builder that setInsets returns is
        // discarded.
        builder.setInsets(typeMask, insets);
    }

    /** Intentionally empty. */
    public static void doNothing() {}

    public static void setLightNavigationBars(WindowInsetsController controller) {
        // The same mask rule applied to the navigation bar turns on dark navigation icons.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
