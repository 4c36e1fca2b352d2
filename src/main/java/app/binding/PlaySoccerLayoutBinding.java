package app.binding;

import android.view.View;

import com.dalsaro.monstertv.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The views of activity_play_soccer that PlaySoccerActivity uses.
 */
public final class PlaySoccerLayoutBinding {
    public final View rootView;
    public final PlayerView playerView;
    public final SpinKitView loadingView;

    public PlaySoccerLayoutBinding(View rootView) {
        this.rootView = rootView;
        this.playerView = rootView.findViewById(R.id.playerView);
        this.loadingView = rootView.findViewById(R.id.loading);
    }
}
