// Stand-in for com.google.android.exoplayer2.Tracks (short name used by the app's code).
package b3;

public final class w3_2 {}
