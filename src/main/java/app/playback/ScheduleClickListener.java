/*
 * On click, shows the schedule panel, hides the history and channel-list panels, then asks the
 * activity to load schedule data. It follows the same steps as the channel-list listener but makes
 * a different panel visible and adds the final getSchedule call.
 */
package app.playback;

import android.view.View;

import com.dalsaro.monstertv.PlayActivity;

import databinding.ActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleClickListener implements View.OnClickListener {

    public final PlayActivity activity;

    public ScheduleClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayActivity playActivity = this.activity;
        Intrinsics.checkNotNullParameter(playActivity, "this$0");
        ActivityBinding activityBinding = playActivity.binding;
        if (activityBinding != null) {
            activityBinding.historyView.setVisibility(View.GONE);
            ActivityBinding activityBinding2 = playActivity.binding;
            if (activityBinding2 != null) {
                activityBinding2.listChannelView.setVisibility(View.GONE);
                ActivityBinding activityBinding3 = playActivity.binding;
                if (activityBinding3 != null) {
                    activityBinding3.scheduleView.setVisibility(View.VISIBLE);
                    // Reached only when all three binding reads were non-null, so the data is
                    // requested after the panel is visible. Each click requests it again.
                    playActivity.getSchedule();
                    return;
                }
                // Reached when the binding is null at the third read; the two panels already
                // hidden stay hidden.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
