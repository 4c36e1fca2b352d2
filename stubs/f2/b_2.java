// Stand-in for com.bumptech.glide.signature.ApplicationVersionSignature (short name used by the app's code).
package f2;

import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public static final ConcurrentHashMap<String, k1.f_2> a = new ConcurrentHashMap<>();

    private b_2() {}
}
