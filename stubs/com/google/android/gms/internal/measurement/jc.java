// Stand-in for com.google.android.gms.internal.measurement.jc, a Firebase Analytics flag set (not served; flags off).
package com.google.android.gms.internal.measurement;

public final class jc {
    public boolean b() {
        return false;
    }
}
