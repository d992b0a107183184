package app.network;

import com.web2native.MainActivity;

/** Mutable holder for the activity. */
public final class ActivityRef {
        public MainActivity activity;
        public ActivityRef(MainActivity activity) { this.activity = activity; }
        public ActivityRef() {}
}
