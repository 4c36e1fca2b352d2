// Stand-in for com.google.android.exoplayer2.text.CueGroup (short name used by the app's code).
package p4;

public final class d {}
