package app.playback;

import app.view.x2_2;

import com.dalsaro.monstertv.PlaySoccerActivity;
import com.dalsaro.monstertv.model.Stream;

import w8.k0_2;

/**
 * Each call starts a new PlaySoccerActivity.UpdateTask for the activity. The value passed in is
 * ignored.
 */
public final class SoccerRefreshCallback implements t9.b_2 {

    public final PlaySoccerActivity activity;

    public SoccerRefreshCallback(PlaySoccerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object value) {
        Stream stream = PlaySoccerActivity.stream;
        PlaySoccerActivity activity = this.activity;
        o8.e_2.f(activity, "this$0");
        a9.c_2 dispatcher = k0_2.a;
        x2_2.f(z8.n_2.a, new PlaySoccerActivity.UpdateTask(activity, null), 2);
    }

}
