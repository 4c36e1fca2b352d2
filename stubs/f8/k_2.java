// Stand-in for kotlin.collections.EmptySet (short name used by the app's code).
package f8;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class k_2 {
    public static final Set<String> n = SetsKt.emptySet();

    private k_2() {}
}
