/*
 * ExoPlayer listener for a PlaySoccerActivity. On a playback error it shows a long toast asking
 * the user to pick another link and hides the loading view. It also switches that loading view on
 * while buffering and off when ready. The listener keeps no state of its own and reads the
 * activity's binding each time a callback fires.
 */
package app.playback;

import android.view.View;
import android.widget.Toast;

import app.binding.PlaySoccerLayoutBinding;

import com.dalsaro.monstertv.PlaySoccerActivity;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player listener for PlaySoccerActivity. Only onPlayerError and onPlaybackStateChanged do anything;
 * every other callback is empty.
 */
public final class PlaySoccerPlayerListener implements Player.Listener {

    /**
     * Holds the activity for the listener's whole life; binding is read from it afresh in each
     * callback.
     */
    public final PlaySoccerActivity activity;

    public PlaySoccerPlayerListener(PlaySoccerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PlaySoccerActivity activity = this.activity;
        // No other link is tried here; the toast and hiding the loading view are the only
        // reactions to an error.
        Toast.makeText(activity, "Rất tiếc hiện không thể phát link này. Vui lòng chọn link khác!", Toast.LENGTH_LONG).show();
        PlaySoccerLayoutBinding binding = activity.binding;
        if (binding != null) {
            // After an error the player moves to STATE_IDLE, which onPlaybackStateChanged ignores.
            // Without this line, a loading view shown by an earlier buffering state would stay
            // visible.
            binding.loadingView.setVisibility(View.GONE);
        } else {
            // Reached only if an error arrives before binding is set; the call throws, so the
            // throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only STATE_BUFFERING and STATE_READY change the loading view: buffering shows it, ready
     * hides it. Every other state leaves it unchanged.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        PlaySoccerActivity activity = this.activity;
        // Trace: STATE_IDLE or STATE_ENDED returns and leaves the loading view unchanged;
        // STATE_READY hides it; STATE_BUFFERING falls to the end and shows it.
        if (state != Player.STATE_BUFFERING) {
            if (state != Player.STATE_READY) {
                return;
            }
            // An uninitialised binding throws here just as it does in onPlayerError.
            PlaySoccerLayoutBinding binding = activity.binding;
            if (binding != null) {
                binding.loadingView.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        PlaySoccerLayoutBinding binding2 = activity.binding;
        if (binding2 != null) {
            binding2.loadingView.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
    }

    /**
     * The loading view follows playback state, not this flag, so media loading in the background
     * while ready does not show it.
     */
    @Override
    public final void onIsLoadingChanged(boolean flag) {
    }

    /**
     * Neither cue overload forwards text, so no subtitle cues pass through this listener.
     */
    @Override
    public final void onCues(List<Cue> list) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
    }

    /**
     * Left empty, so the toast appears once per error, from onPlayerError only.
     */
    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int value) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize value) {
    }

    @Override
    public final void onIsPlayingChanged(boolean flag) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata value) {
    }

    @Override
    public final void onSurfaceSizeChanged(int first, int second) {
    }

    @Override
    public final void onTracksChanged(Tracks value) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int value) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean flag) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean flag) {
    }

    @Override
    public final void onCues(CueGroup value) {
    }

    /**
     * The batched event set is ignored; the individual callbacks above carry all the handling.
     */
    @Override
    public final void onEvents(Player player, Player.Events value) {
    }

    @Override
    public final void onMetadata(Metadata value) {
    }

    /**
     * Audio session changes need no handling in this listener.
     */
    @Override
    public final void onAudioSessionIdChanged(int value) {
    }

}
