// Stand-in for com.google.android.gms.internal.measurement.kb, a Firebase Analytics flag set (not served; flags off).
package com.google.android.gms.internal.measurement;

public final class kb {
    public boolean m() {
        return false;
    }
}
