// Stand-in for kotlin.ResultKt (short name used by the app's code).
package androidx.leanback.widget;

import kotlin.ResultKt;

public final class r1_2 {
    private r1_2() {}

    public static void m(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
