// Stand-in for com.google.android.exoplayer2.source.DefaultMediaSourceFactory (short name used by the app's code).
package e4;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.HashMap;
import java.util.Map;

public final class o_2 {
    private final b5.t_2.a_2 factory;

    public o_2(b5.t_2.a_2 factory) {
        this.factory = factory;
    }

    public MediaSource c(MediaItem mediaItem) {
        Map<String, String> headers;
        synchronized (factory.a) {
            headers = new HashMap<>(factory.a.a);
        }
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(headers)
                .setAllowCrossProtocolRedirects(factory.e);
        return new DefaultMediaSourceFactory(http).createMediaSource(mediaItem);
    }
}
