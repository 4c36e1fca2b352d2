// Stand-in for com.google.android.exoplayer2.DeviceInfo (short name used by the app's code).
package b3;

public final class q_2 {}
