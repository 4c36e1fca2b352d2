// Stand-in for com.bumptech.glide.load.Key (short name used by the app's code).
package k1;

import com.bumptech.glide.load.Key;

public interface f_2 extends Key {}
