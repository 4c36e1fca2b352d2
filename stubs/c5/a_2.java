// Stand-in for com.google.android.exoplayer2.util.Assertions (short name used by the app's code).
package c5;

import com.google.android.exoplayer2.util.Assertions;

public final class a_2 {
    private a_2() {}

    public static void e(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void b(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
