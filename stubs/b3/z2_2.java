// Stand-in for com.google.android.exoplayer2.PlaybackParameters (short name used by the app's code).
package b3;

public final class z2_2 {}
