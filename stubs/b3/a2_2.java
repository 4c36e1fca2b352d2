// Stand-in for com.google.android.exoplayer2.MediaMetadata (short name used by the app's code).
package b3;

public final class a2_2 {}
