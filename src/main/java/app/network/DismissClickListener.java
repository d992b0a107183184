/*
 * A dialog click listener that closes the dialog whichever button was pressed.
 */
package app.network;

import android.content.DialogInterface;

/**
 * Click listener that dismisses the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
        public final int kind;

        public DismissClickListener(int kind) {
            this.kind = kind;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // The which argument is ignored, so positive, negative and neutral buttons all
            // dismiss.
            dialog.dismiss();
        }
}
