// Stand-in for com.bumptech.glide.signature.AndroidResourceSignature (short name used by the app's code).
package f2;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class a_2 implements k1.f_2 {
    private final int nightMode;
    private final k1.f_2 applicationVersion;

    public a_2(int nightMode, k1.f_2 applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 that = (a_2) o;
        return nightMode == that.nightMode && applicationVersion.equals(that.applicationVersion);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(applicationVersion, nightMode);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        applicationVersion.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }
}
