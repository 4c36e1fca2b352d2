package app.playback;

import android.view.View;

import com.dalsaro.monstertv.PlayActivity;

import databinding.ActivityBinding;
import o8.e_2;

public final class ShowRelatedClickListener implements View.OnClickListener {

    public final PlayActivity activity;

    public ShowRelatedClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String currentChannelKey = PlayActivity.currentChannelKey;
        PlayActivity playActivity = this.activity;
        e_2.f(playActivity, "this$0");
        ActivityBinding activityBinding = playActivity.binding;
        if (activityBinding != null) {
            activityBinding.historyView.setVisibility(8);
            ActivityBinding activityBinding2 = playActivity.binding;
            if (activityBinding2 != null) {
                activityBinding2.listChannelView.setVisibility(8);
                ActivityBinding activityBinding3 = playActivity.binding;
                if (activityBinding3 != null) {
                    activityBinding3.scheduleView.setVisibility(0);
                    playActivity.getSchedule();
                    return;
                }
                e_2.j("binding");
                throw null;
            }
            e_2.j("binding");
            throw null;
        }
        e_2.j("binding");
        throw null;
    }
}
