// Stand-in for com.google.android.gms.internal.measurement.kc, a Firebase Analytics flag supplier (not served).
package com.google.android.gms.internal.measurement;

public final class kc {
    public static final kc o = new kc();

    public Object a() {
        return new jc();
    }
}
