/*
 * Coroutine body that starts or restarts the once-a-minute match refresh for a PlaySoccerActivity.
 * invoke builds a fresh instance through create and runs its invokeSuspend with Unit.
 * invokeSuspend cancels the activity's current subscription, then subscribes a MatchUpdateCallback
 * to an Rx interval that first fires after one minute and then every minute. The body never
 * suspends, and any exception is printed and swallowed.
 */
package app.playback;

import com.dalsaro.monstertv.PlaySoccerActivity;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import rx.Observable;
import rx.Subscription;

@DebugMetadata(c = "com.dalsaro.monstertv.PlaySoccerActivity$getMatchData$1", f = "PlaySoccerActivity.kt", l = {}, m = "invokeSuspend")
public final class MatchDataFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlaySoccerActivity activity;

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MatchDataFetcher) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlaySoccerActivity activity = this.activity;
        // Rethrows if the value handed in carries a failure, as the SuspendLambda contract
        // requires before the body runs.
        ResultKt.throwOnFailure(result);
        try {
            // Replace any running periodic update with a new one
            Subscription subscription = activity.subscription;
            // Cancelling the old timer first means repeated runs replace the refresh instead of
            // stacking several minute timers on one activity.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            activity.subscription = Observable.interval(1, TimeUnit.MINUTES).subscribe(new MatchUpdateCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public MatchDataFetcher(PlaySoccerActivity activity, Continuation<Object> continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the captured activity into a new instance, so each invoke runs on its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new MatchDataFetcher(activity, (Continuation) continuation);
    }

}
