/*
 * Static holders: the preferences handle, which stays null until assigned, and the is_vip key
 * paired with its default of false.
 */
package app.playback;

import android.content.SharedPreferences;

import kotlin.Pair;

public final class Prefs {
    public static final Pair<String, Boolean> isVipKey = new Pair<>("is_vip", Boolean.FALSE);

    public static SharedPreferences preferences;
}
