// Stand-in for kotlin.Unit (short name used by the app's code; i8.i_2 hands it on as the real Unit).
package e8;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {}
}
