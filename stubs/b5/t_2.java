// Stand-in for com.google.android.exoplayer2.upstream.DefaultHttpDataSource (short name used by the app's code).
package b5;

import java.util.HashMap;
import java.util.Map;

public final class t_2 {
    private t_2() {}

    // HttpDataSource.RequestProperties
    public static final class RequestProperties {
        public final Map<String, String> a = new HashMap<>();
        public Map<String, String> b;
    }

    // DefaultHttpDataSource.Factory
    public static final class a_2 {
        public final RequestProperties a = new RequestProperties();
        public boolean e;
    }
}
