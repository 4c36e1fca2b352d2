package app.playback;

import android.content.SharedPreferences;

public final class Prefs {
    public static final e8.d<String, Boolean> isVipKey = new e8.d<>("is_vip", Boolean.FALSE);

    public static SharedPreferences preferences;
}
