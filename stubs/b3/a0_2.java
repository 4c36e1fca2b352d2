// Stand-in for com.google.android.exoplayer2.ExoPlayer.Builder (short name used by the app's code).
package b3;

import android.content.Context;

public final class a0_2 {
    final Context context;
    public boolean t;

    public a0_2(Context context) {
        this.context = context;
    }
}
