// Stand-in for com.google.android.exoplayer2.MediaItem (short name used by the app's code).
package b3;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

public final class v1_2 {
    private v1_2() {}

    // MediaItem.Builder
    public static final class b_2 {
        public Uri b;

        public MediaItem a() {
            return MediaItem.fromUri(b);
        }
    }
}
