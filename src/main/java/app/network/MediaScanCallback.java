package app.network;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** Media-scanner callback that simply no-ops on completion. */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public final void onScanCompleted(String path, Uri uri) {}
}
