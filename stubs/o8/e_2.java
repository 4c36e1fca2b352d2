// Stand-in for kotlin.jvm.internal.Intrinsics (short name used by the app's code).
package o8;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    private e_2() {}

    // Intrinsics.checkNotNullParameter, naming the caller's method as the real one does.
    public static void f(Object value, String name) {
        if (value == null) {
            StackTraceElement[] trace = new Throwable().getStackTrace();
            NullPointerException e = new NullPointerException("Parameter specified as non-null is null: method "
                    + trace[1].getClassName() + "." + trace[1].getMethodName() + ", parameter " + name);
            e.setStackTrace(Arrays.copyOfRange(trace, 1, trace.length));
            throw e;
        }
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void j(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
