// Stand-in for com.google.android.exoplayer2.Player (short name used by the app's code).
package b3;

import java.util.List;

public final class b3_2 {
    private b3_2() {}

    // Player.Commands
    public static final class a_2 {}

    // Player.Events
    public static final class b_2 {}

    // Player.PositionInfo
    public static final class d {}

    // Player.Listener
    public interface c_2 {
        void D(int value);

        void F(z2_2 value);

        void H(q_2 value);

        void K(r_2 error);

        void L(int value);

        void N(boolean flag);

        void Q(List list);

        void R(a_2 commands);

        void T(int value, boolean flag);

        void U(int value, boolean flag);

        void V(r_2 error);

        void X(int state);

        void Z(int reason, d oldPosition, d newPosition);

        void c(d5.b0_2 value);

        void d0(boolean flag);

        void e();

        void e0(a2_2 value);

        void f0(int first, int second);

        void h();

        void h0(w3_2 value);

        void j0(v1_2 item, int reason);

        void k(boolean flag);

        void l0(boolean flag);

        void m(p4.d value);

        void m0(b_2 events);

        void p();

        void s(u3.a_2 value);

        void w(int value);
    }
}
