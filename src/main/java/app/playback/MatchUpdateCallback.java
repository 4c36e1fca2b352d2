/*
 * Rx action run on each tick of the minute timer; the tick value is ignored. It scans
 * MainActivity.matches for the entry whose id equals that of PlaySoccerActivity.match and, when
 * one is found, makes that entry the current match. It then calls
 * StreamFragment.Companion.refreshStreams whether or not a match was found.
 */
package app.playback;

import android.util.Log;

import com.dalsaro.monstertv.MainActivity;
import com.dalsaro.monstertv.PlaySoccerActivity;
import com.dalsaro.monstertv.fragment.StreamFragment;
import com.dalsaro.monstertv.model.Match;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class MatchUpdateCallback implements Action1<Object> {

    @Override
    public final void call(Object value) {
        Log.d("Minh", "update new match");
        Iterator<Match> iterator = MainActivity.matches.iterator();
        // Look up the refreshed copy of the match currently shown
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                String id = ((Match) next).getId();
                Match match = PlaySoccerActivity.match;
                // Checked inside the loop, so an unset match throws only when the list has at
                // least one entry.
                if (match == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("match");
                    throw null;
                }
                // areEqual is null-safe, so two null ids count as a match.
                if (Intrinsics.areEqual(id, match.getId())) {
                    value = next;
                    break;
                }
            } else {
                // Nothing matched or the list was empty; value becomes null and the current match
                // is kept.
                value = null;
                break;
            }
        }
        Match found = (Match) value;
        if (found != null) {
            PlaySoccerActivity.match = found;
        }

        StreamFragment.Companion.refreshStreams();

    }

}
