/*
 * Exposes a Material Chip to accessibility services as virtual views. l always lists id 0, and
 * lists id 1 only when three conditions on the chip hold. o fills a node: id 1 gets a description,
 * bounds, enabled state and the Button class name, while any other id gets empty values. p stores
 * the pressed flag for id 1 on the chip and pushes matching state into its drawable.
 */
package app.chip.internal;

import G1.g;

import K5.f_2;

import P1.a_2;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends a_2 {
    /**
     * Chip read for its text, close-icon description and drawable; it is kept separate from the
     * chip handed to the superclass constructor.
     */
    public final Chip host;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.host = chip;
    }

    @Override
    public final void l(ArrayList list) {
        // Id 0 goes in first unconditionally, so the list is never empty.
        list.add(0);
        Rect rect = Chip.H;
        Chip chip = this.host;
        if (chip.c()) {
            f_2 chipDrawable = chip.p;
            // If the drawable is missing, its e0 flag is false or s is null, only id 0 is listed.
            if (chipDrawable != null && chipDrawable.e0 && chip.s != null) {
                list.add(1);
            }
        }
    }

    @Override
    public final void o(int virtualViewId, g node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.a;
        CharSequence charSequence = "";
        // Every id except 1 returns here with an empty description and Chip.H bounds, before any
        // action or class name is set.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.H);
            return;
        }
        Chip chip = this.host;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            // Null or empty text is replaced by the empty string, and trim() removes whatever
            // leading or trailing whitespace the formatted result then has.
            if (!TextUtils.isEmpty(text)) {
                charSequence = text;
            }
            // string resource describing the close icon, formatted with the chip text
            accessibilityNodeInfo.setContentDescription(context.getString(2131886388, charSequence).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        node.b(G1.d_2.e);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
        node.i(Button.class.getName());
    }

    @Override
    public final void p(int virtualViewId, boolean pressed) {
        Chip chip = this.host;
        // Only id 1 writes chip.x; other ids still run the state update below with the existing x.
        if (virtualViewId == 1) {
            chip.x = pressed;
        }
        f_2 chipDrawable = chip.p;
        boolean closeIconPressed = chip.x;
        boolean stateChanged = false;
        if (chipDrawable.f0 != null) {
            if (closeIconPressed) {
                stateChanged = chipDrawable.R(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
            } else {
                stateChanged = chipDrawable.R(f_2.Z0);
            }
        }
        // The chip redraws its state only when R reports a change.
        if (stateChanged) {
            chip.refreshDrawableState();
        }
    }
}
