// Stand-in for androidx.core.content.ContextCompat (short name used by the app's code).
package r;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {}

    public static Integer b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
