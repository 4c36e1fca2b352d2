package app.playback;

import android.view.View;

import app.view.x2_2;

import com.dalsaro.monstertv.PlayActivity;
import com.dalsaro.monstertv.fragment.HistoryFragment;

import databinding.ActivityBinding;
import app.history.FetchHistoryJob;
import o8.e_2;
import w8.k0_2;

public final class HistoryClickListener implements View.OnClickListener {

    public final PlayActivity activity;

    public HistoryClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String str = PlayActivity.currentChannelKey;
        PlayActivity activity = this.activity;
        e_2.f(activity, "this$0");
        ActivityBinding binding = activity.binding;
        if (binding != null) {
            binding.historyView.setVisibility(0);
            ActivityBinding binding2 = activity.binding;
            if (binding2 != null) {
                binding2.listChannelView.setVisibility(8);
                ActivityBinding binding3 = activity.binding;
                if (binding3 != null) {
                    binding3.scheduleView.setVisibility(8);
                    HistoryPresenter historyPresenter = HistoryFragment.historyPresenter;
                    a9.c_2 c = k0_2.a;
                    x2_2.f(z8.n_2.a, new FetchHistoryJob(null), 2);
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
