// Stand-in for com.google.android.exoplayer2.video.VideoSize (short name used by the app's code).
package d5;

public final class b0_2 {}
