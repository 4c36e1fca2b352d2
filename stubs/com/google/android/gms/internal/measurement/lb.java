// Stand-in for com.google.android.gms.internal.measurement.lb, a Firebase Analytics flag supplier (not served).
package com.google.android.gms.internal.measurement;

public final class lb {
    public static final lb o = new lb();

    public Object a() {
        return new kb();
    }
}
