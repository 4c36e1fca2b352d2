package app.playback;

import android.view.View;
import android.widget.Toast;

import app.binding.PlaySoccerLayoutBinding;

import b3.a2_2;
import b3.b3_2;
import b3.r_2;
import b3.v1_2;
import b3.w3_2;
import b3.z2_2;

import com.dalsaro.monstertv.PlaySoccerActivity;

import d5.b0_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player listener for PlaySoccerActivity. Only K and X do anything; every other callback is empty.
 */
public final class PlaySoccerPlayerListener implements b3_2.c_2 {

    public final PlaySoccerActivity activity;

    public PlaySoccerPlayerListener(PlaySoccerActivity activity) {
        this.activity = activity;
    }

    /**
     * On error this shows a long toast and hides the loading view. Unlike
     * PlayActivityPlayerListener, no other link is tried, so the user has to pick one.
     */
    @Override
    public final void K(r_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PlaySoccerActivity activity = this.activity;
        Toast.makeText(activity, "Rất tiếc hiện không thể phát link này. Vui lòng chọn link khác!", Toast.LENGTH_LONG).show();
        PlaySoccerLayoutBinding binding = activity.binding;
        if (binding != null) {
            binding.loadingView.setVisibility(View.GONE);
        } else {
            // A null binding throws here, so the listener must only be attached after the activity
            // has set its binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only states 2 and 3 change the loading view: 2 shows it, 3 hides it. Every other state
     * leaves it unchanged.
     */
    @Override
    public final void X(int state) {
        PlaySoccerActivity activity = this.activity;
        if (state != 2) {
            if (state != 3) {
                return;
            }
            PlaySoccerLayoutBinding binding = activity.binding;
            if (binding != null) {
                binding.loadingView.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        PlaySoccerLayoutBinding binding2 = activity.binding;
        if (binding2 != null) {
            binding2.loadingView.setVisibility(View.VISIBLE);
        } else {
            // Same precondition as above: a missing binding ends in an exception rather than a
            // skipped update.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void D(int value) {
    }

    @Override
    public final void F(z2_2 value) {
    }

    @Override
    public final void H(b3.q_2 player) {
    }

    @Override
    public final void L(int value) {
    }

    @Override
    public final void N(boolean flag) {
    }

    @Override
    public final void Q(List list) {
    }

    @Override
    public final void R(b3_2.a_2 commands) {
    }

    @Override
    public final void T(int value, boolean flag) {
    }

    @Override
    public final void U(int value, boolean flag) {
    }

    @Override
    public final void V(r_2 playbackException) {
    }

    @Override
    public final void Z(int value, b3_2.d oldPosition, b3_2.d newPosition) {
    }

    @Override
    public final void c(b0_2 value) {
    }

    @Override
    public final void d0(boolean flag) {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void e0(a2_2 value) {
    }

    @Override
    public final void f0(int first, int second) {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void h0(w3_2 value) {
    }

    @Override
    public final void j0(v1_2 item, int value) {
    }

    @Override
    public final void k(boolean flag) {
    }

    @Override
    public final void l0(boolean flag) {
    }

    @Override
    public final void m(p4.d value) {
    }

    @Override
    public final void m0(b3_2.b_2 value) {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void s(u3.a_2 value) {
    }

    @Override
    public final void w(int value) {
    }

}
