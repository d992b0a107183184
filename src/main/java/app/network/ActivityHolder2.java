package app.network;

import com.web2native.MainActivity;

/** Mutable holder for the activity. */
public final class ActivityHolder2 {
        public MainActivity activity;
        public ActivityHolder2(MainActivity a) { this.activity = a; }
        public ActivityHolder2() {}
}
