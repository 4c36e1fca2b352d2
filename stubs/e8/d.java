// Stand-in for kotlin.Pair (short name used by the app's code).
package e8;

public final class d<A, B> {
    public final A first;
    public final B second;

    public d(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
