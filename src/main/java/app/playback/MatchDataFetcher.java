package app.playback;

import androidx.leanback.widget.r1_2;

import com.dalsaro.monstertv.PlaySoccerActivity;

import java.util.concurrent.TimeUnit;

import w8.y_2;

/**
 * Each run cancels any earlier periodic subscription before storing a new one, so repeated
 * launches do not stack subscriptions on the same activity.
 */
@i8.e_2(c = "com.dalsaro.monstertv.PlaySoccerActivity$getMatchData$1", f = "PlaySoccerActivity.kt", l = {}, m = "invokeSuspend")
public final class MatchDataFetcher extends i8.i_2 implements n8.p {

    public final PlaySoccerActivity activity;

    @Override
    public final Object c(Object value, Object continuation) {
        return ((MatchDataFetcher) e((y_2) value, (g8.d) continuation)).h(e8.h_2.a);
    }

    @Override
    public final Object h(Object result) {
        PlaySoccerActivity activity = this.activity;
        r1_2.m(result);
        // Any exception while rescheduling is printed and swallowed, and the coroutine still
        // completes normally.
        try {
            // Replace any running periodic update with a new one
            r9.l_2 subscription = activity.subscription;
            if (subscription != null) {
                subscription.g();
            }
            activity.subscription = r9.e_2.b(TimeUnit.MINUTES).d(new MatchUpdateCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return e8.h_2.a;
    }

    public MatchDataFetcher(PlaySoccerActivity activity, g8.d<? super MatchDataFetcher> continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final g8.d<e8.h_2> e(Object value, g8.d<?> continuation) {
        return (g8.d<e8.h_2>) (g8.d) new MatchDataFetcher(activity, (g8.d) continuation);
    }

}
