// Stand-in for com.bumptech.glide.signature.ObjectKey (short name used by the app's code).
package f2;

import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

public final class d implements k1.f_2 {
    private final ObjectKey key;

    public d(String object) {
        key = new ObjectKey(object);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d && key.equals(((d) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }
}
