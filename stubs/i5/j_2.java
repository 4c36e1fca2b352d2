// Stand-in for ExoPlayer's Handler.Callback type (short name used by the app's code).
package i5;

import android.os.Handler;

public interface j_2 extends Handler.Callback {}
