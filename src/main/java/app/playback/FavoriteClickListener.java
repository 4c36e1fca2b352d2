/*
 * Toggles the current channel's id in the "channel_favorite" string set stored in
 * Prefs.preferences. It flips membership, swaps the heart icon, shows a toast and writes the set
 * back. Prefs.preferences, activity.channel and activity.binding must all be set before a click.
 * Otherwise it throws UninitializedPropertyAccessException.
 */
package app.playback;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.dalsaro.monstertv.PlayActivity;
import com.dalsaro.monstertv.R;
import com.dalsaro.monstertv.model.Channel;

import databinding.ActivityBinding;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteClickListener implements View.OnClickListener {

    public final PlayActivity activity;

    public FavoriteClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PlayActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SharedPreferences sharedPreferences = Prefs.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // The stored set is copied into a new mutable set, because the instance returned by
        // getStringSet must not be modified. Writing back the same instance may also leave the
        // change unsaved. A missing key yields an empty set.
        Set favorites = new LinkedHashSet(sharedPreferences.getStringSet("channel_favorite", EmptySet.INSTANCE));
        Channel channel = activity.channel;
        // Starts as the message shown on adding; only the removal branch replaces it.
        String message = "Đã thêm kênh yêu thích";
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        // Membership decides the direction. A present id is removed and the heart outlined; an
        // absent id is added and the heart filled.
        if (favorites.contains(channel.getId())) {
            Channel channel2 = activity.channel;
            if (channel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("channel");
                throw null;
            }
            favorites.remove(channel2.getId());
            ActivityBinding binding = activity.binding;
            if (binding != null) {
                binding.btnFavorite.setImageResource(R.drawable.ic_heart_outline_state);
                message = "Đã xoá khỏi kênh yêu thích";
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Channel channel3 = activity.channel;
            if (channel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("channel");
                throw null;
            }
            favorites.add(channel3.getId());
            ActivityBinding binding2 = activity.binding;
            if (binding2 != null) {
                binding2.btnFavorite.setImageResource(R.drawable.ic_heart);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The toast appears before the write. apply then stores the set asynchronously, so a
        // failure there is never reported to the user.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        SharedPreferences sharedPreferences2 = Prefs.preferences;
        if (sharedPreferences2 != null) {
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putStringSet("channel_favorite", favorites);
            editor.apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }
}
