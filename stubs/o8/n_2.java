// Stand-in for kotlin.jvm.internal.Reflection (short name used by the app's code).
package o8;

import kotlin.jvm.internal.ReflectionFactory;

public final class n_2 {
    public static final ReflectionFactory a = new ReflectionFactory();

    private n_2() {}
}
