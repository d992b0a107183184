/*
 * Draws color-themed content from a stored color string, in one of three forms chosen by kind.
 * Kind 0 delegates to WebViewActions.colorScreen. Kind 1 draws a full-size tinted image resource.
 * Any other kind draws a 30-unit icon resource padded by 4 and tinted. Kinds 1 and 2 check the
 * Integer argument with composer.shouldExecute and call skipToGroupEnd when drawing is not needed.
 * Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
 */
package app.webview;

import android.graphics.Color;

import app.graphics.ColorKt;
import app.graphics.TintFilter;
import app.image.ImageComponent;
import app.layout.FillModifier;
import app.layout.PaddingKt;
import app.layout.SplashModifiers;
import app.material.IconComponent;
import app.painter.Painter;
import app.resources.PainterHelper;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.ui.AlignmentDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {
    public final int kind;
    public final String color;

    /**
     * Always sets kind 0. The int argument is ignored.
     */
    public ThemeLambda(String str, int i) {
        this.kind = 0;
        this.color = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                WebViewActions.colorScreen(this.color, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                int intValue = (Integer) obj2;
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. For example, 2 gives (0, false) and 3 gives (1, true).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Painter painter = PainterHelper.painterResource(2131230859, 0, composer);
                    FillModifier fillModifier = SplashModifiers.fillMaxSize;
                    // The color string is parsed on every draw that runs, not once at
                    // construction.
                    long tint = ColorKt.fromArgb(Color.parseColor(this.color));
                    // TintFilter takes the parsed color together with 5.
                    ImageComponent.image(painter, null, fillModifier, null, null, 0.0f, new TintFilter(tint, 5), composer, 440, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj2;
                // Same gating as kind 1, using the low two bits of the Integer argument.
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Painter iconPainter = PainterHelper.painterResource(2131230847, 6, composer);
                    long iconTint = ColorKt.fromArgb(Color.parseColor(this.color));
                    // Pads a 30-unit box by 4 and draws the icon tinted in the parsed color.
                    IconComponent.icon(iconPainter, null, PaddingKt.padding(SplashModifiers.size(AlignmentDefaults.empty, 30), 4), iconTint, composer, 440);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The extra byte parameter only distinguishes this constructor from the two-argument one. Here
     * the kind comes from i.
     */
    public ThemeLambda(String str, int i, byte b) {
        this.kind = i;
        this.color = str;
    }
}
