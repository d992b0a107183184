/*
 * Opens a downloaded file in an external viewer after a delay. A mode 0 task only schedules a new
 * mode 1 copy of itself on the main looper five seconds later. The mode 1 task gets the file from
 * the RemoteLoader, turns it into a content URI through the app's FileProvider, and starts a VIEW
 * activity with the given MIME type.
 */
package app.network;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.download.RemoteLoader;

import com.web2native.MainActivity;

import java.io.File;

/**
 * Opens a downloaded file in a viewer. Mode 0 re-posts itself as mode 1
 * after 5 s; mode 1 opens the file.
 */
public final class FileOpenTask implements Runnable {
        public final RemoteLoader downloader;
        public final String fileName;
        public final String mimeType;
        public final int mode;

        public FileOpenTask(RemoteLoader downloader, String fileName, String mimeType, int mode) {
            this.downloader = downloader;
            this.fileName = fileName;
            this.mimeType = mimeType;
            this.mode = mode;
        }

        @Override
        public final void run() {
            switch (mode) {
                case 0: {
                    // Only mode 0 adds the delay; any other mode opens the file at once. The 5000
                    // is in milliseconds.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new FileOpenTask(downloader, fileName, mimeType, 1), 5000);
                    break;
                }
                default: {
                    File f = downloader.getFile(fileName);
                    Intent i = new Intent("android.intent.action.VIEW");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MainActivity ctx = (MainActivity) downloader.activity;
                    // The authority must match a provider declared as the package name plus
                    // ".provider", or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(
                            ctx,
                            ctx.getPackageName() + ".provider",
                            f);
                    i.setDataAndType(uri, mimeType);
                    // This gives the viewer temporary read access to the content URI, which it
                    // needs to open the file.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ctx.startActivity(i);
                    break;
                }
            }
        }
}
