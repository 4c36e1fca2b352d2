package app.playback;

import android.view.View;

import b3.a2_2;
import b3.b3_2;
import b3.r_2;
import b3.v1_2;
import b3.w3_2;
import b3.z2_2;

import com.dalsaro.monstertv.PlayActivity;

import d5.b0_2;

import databinding.ActivityBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player listener for PlayActivity. Only K and X do anything; every other callback is empty.
 */
public final class PlayActivityPlayerListener implements b3_2.c_2 {

    public final PlayActivity activity;

    public PlayActivityPlayerListener(PlayActivity activity) {
        this.activity = activity;
    }

    /**
     * On any error the activity moves on to its next link. Nothing is shown to the user here, and
     * the loading view is left as it is.
     */
    @Override
    public final void K(r_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String channelKey = PlayActivity.currentChannelKey;
        activity.playNextLink();
    }

    /**
     * Only states 2 and 3 change the loading view: 2 shows it, 3 hides it. Every other state
     * leaves it unchanged.
     */
    @Override
    public final void X(int state) {
        PlayActivity activity = this.activity;
        if (state != 2) {
            if (state != 3) {
                return;
            }
            ActivityBinding binding = activity.binding;
            if (binding != null) {
                binding.loading.setVisibility(View.GONE);
                return;
            } else {
                // A null binding ends in an exception rather than skipping the update, so this
                // listener must not fire before the activity has set its binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ActivityBinding binding2 = activity.binding;
        if (binding2 != null) {
            binding2.loading.setVisibility(View.VISIBLE);
        } else {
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
