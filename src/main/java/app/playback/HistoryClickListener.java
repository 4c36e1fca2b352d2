/*
 * Switches the playback screen to the history panel. It shows historyView, hides listChannelView
 * and scheduleView, then launches FetchHistoryJob in GlobalScope on the main dispatcher. The
 * panels are switched before the job starts. A click before activity.binding is set throws
 * UninitializedPropertyAccessException. Each click launches a new job, and nothing here cancels
 * earlier ones.
 */
package app.playback;

import android.view.View;

import app.history.FetchHistoryJob;

import com.dalsaro.monstertv.PlayActivity;

import databinding.ActivityBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class HistoryClickListener implements View.OnClickListener {

    public final PlayActivity activity;

    public HistoryClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PlayActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityBinding binding = activity.binding;
        if (binding != null) {
            binding.historyView.setVisibility(View.VISIBLE);
            ActivityBinding binding2 = activity.binding;
            if (binding2 != null) {
                binding2.listChannelView.setVisibility(View.GONE);
                ActivityBinding binding3 = activity.binding;
                if (binding3 != null) {
                    binding3.scheduleView.setVisibility(View.GONE);
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FetchHistoryJob(null));
                    return;
                }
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
