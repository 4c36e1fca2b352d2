// Stand-in for com.bumptech.glide.request.RequestOptions (short name used by the app's code).
package c2;

import com.bumptech.glide.request.RequestOptions;

public class h_2 extends RequestOptions {
    public RequestOptions r(k1.f_2 key) {
        return signature(key);
    }
}
