// Stand-in for com.google.android.exoplayer2.metadata.Metadata (short name used by the app's code).
package u3;

public final class a_2 {}
