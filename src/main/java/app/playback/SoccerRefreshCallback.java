/*
 * Rx action that ignores the emitted value and launches a PlaySoccerActivity.UpdateTask for the
 * stored activity in GlobalScope on the main dispatcher, so each emission starts a separate
 * coroutine.
 */
package app.playback;

import com.dalsaro.monstertv.PlaySoccerActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import rx.functions.Action1;

public final class SoccerRefreshCallback implements Action1<Object> {

    public final PlaySoccerActivity activity;

    public SoccerRefreshCallback(PlaySoccerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object value) {
        PlaySoccerActivity activity = this.activity;
        // Fails only if the callback was constructed with a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PlaySoccerActivity.UpdateTask(activity, null));
    }

}
