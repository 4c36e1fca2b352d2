// Stand-in for com.google.android.exoplayer2.PlaybackException (short name used by the app's code).
package b3;

public final class r_2 extends Exception {
    public r_2(Throwable cause) {
        super(cause);
    }
}
