// Stand-in for the built ExoPlayer, com.google.android.exoplayer2.ExoPlayerImpl (short name used by the app's code).
package b3;

import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;

import java.util.List;

public final class x0_2 extends ForwardingPlayer {
    public final Listeners l = new Listeners();

    public x0_2(a0_2 builder) {
        super(new ExoPlayer.Builder(builder.context).build());
    }

    public void y0() {
        Assertions.checkState(Looper.myLooper() == getApplicationLooper());
    }

    public void o0(List<MediaSource> mediaSources) {
        ((ExoPlayer) getWrappedPlayer()).setMediaSources(mediaSources);
    }

    public void f() {
        prepare();
    }

    public void q0(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public void c() {
        pause();
    }

    public void s0() {
        stop();
    }

    public void l0() {
        release();
    }

    public final class Listeners {
        public void a(b3_2.c_2 listener) {
            addListener(new Player.Listener() {
                @Override
                public void onPlayerError(PlaybackException error) {
                    listener.K(new r_2(error));
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    listener.X(state);
                }
            });
        }
    }
}
