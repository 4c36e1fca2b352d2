// Stand-in for com.google.android.exoplayer2.text.Subtitle (short name used by the app's code).
package p4;

import java.util.List;

public interface h_2 {
    int f(long timeUs);

    int i();

    long g(int index);

    List<a_2> h(long timeUs);
}
