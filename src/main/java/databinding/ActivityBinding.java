package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.leanback.widget.VerticalGridView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The views of activity_play, as PlayActivity finds them.
 */
public final class ActivityBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView btnFavorite;
    public final AppCompatImageView btnHistory;
    public final AppCompatImageView btnListChannel;
    public final AppCompatImageView btnSchedule;
    public final LinearLayout historyView;
    public final LinearLayout listChannelView;
    public final SpinKitView loading;
    public final RelativeLayout menuLayout;
    public final PlayerView playerView;
    public final VerticalGridView rvSchedule;
    public final LinearLayout scheduleView;
    public final TextView tvChannelName;
    public final TextView tvNumber;

    public ActivityBinding(RelativeLayout rootView, AppCompatImageView btnFavorite, AppCompatImageView btnHistory,
            AppCompatImageView btnListChannel, AppCompatImageView btnSchedule, LinearLayout historyView,
            LinearLayout listChannelView, SpinKitView loading, RelativeLayout menuLayout, PlayerView playerView,
            VerticalGridView rvSchedule, LinearLayout scheduleView, TextView tvChannelName, TextView tvNumber) {
        this.rootView = rootView;
        this.btnFavorite = btnFavorite;
        this.btnHistory = btnHistory;
        this.btnListChannel = btnListChannel;
        this.btnSchedule = btnSchedule;
        this.historyView = historyView;
        this.listChannelView = listChannelView;
        this.loading = loading;
        this.menuLayout = menuLayout;
        this.playerView = playerView;
        this.rvSchedule = rvSchedule;
        this.scheduleView = scheduleView;
        this.tvChannelName = tvChannelName;
        this.tvNumber = tvNumber;
    }
}
