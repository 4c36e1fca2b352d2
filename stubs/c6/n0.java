// Stand-in for kotlin.io.CloseableKt (short name used by the app's code).
package c6;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class n0 {
    private n0() {}

    public static void d(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
