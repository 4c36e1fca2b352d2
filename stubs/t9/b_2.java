// Stand-in for rx.functions.Action1 (short name used by the app's code).
package t9;

public interface b_2 {
    void d(Object value);
}
