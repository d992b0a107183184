/*
 * Shows the download-complete toast on the main thread, using one Runnable type that runs either
 * as a delaying step or as the step that shows the toast.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.download.RemoteLoader;

/** Shows the "downloaded" toast; mode 0 re-posts itself as mode 1 after 500 ms. */
public final class DownloadToastTask implements Runnable {
        public final RemoteLoader downloader;
        public final int mode;

        public DownloadToastTask(RemoteLoader downloader, int mode) {
            this.downloader = downloader;
            this.mode = mode;
        }

        @Override
        public final void run() {
            // Any mode other than 0 shows the toast at once; posting to the main looper means the
            // delayed toast appears on the UI thread, whatever thread ran mode 0.
            if (mode == 0) {
                new Handler(Looper.getMainLooper()).postDelayed(
                        new DownloadToastTask(downloader, 1), 500);
            } else {
                Toast.makeText(downloader.activity.getApplicationContext(), "File downloaded successfully in Downloads folder", Toast.LENGTH_SHORT).show();
            }
        }
}
