// Stand-in for kotlinx.coroutines.Dispatchers (short name used by the app's code).
package w8;

public final class k0_2 {
    public static final a9.c_2 a = new a9.c_2();

    private k0_2() {}
}
