package app.playback;

import com.dalsaro.monstertv.PlaySoccerActivity;
import com.dalsaro.monstertv.model.Stream;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import rx.functions.Action1;

/**
 * Each call starts a new PlaySoccerActivity.UpdateTask for the activity. The value passed in is
 * ignored.
 */
public final class SoccerRefreshCallback implements Action1<Object> {

    public final PlaySoccerActivity activity;

    public SoccerRefreshCallback(PlaySoccerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object value) {
        Stream stream = PlaySoccerActivity.stream;
        PlaySoccerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PlaySoccerActivity.UpdateTask(activity, null));
    }

}
