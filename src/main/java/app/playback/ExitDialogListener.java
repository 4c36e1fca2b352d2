/*
 * Closes the app from a dialog button. onClick ignores which button was pressed and calls
 * finishAffinity, which finishes the held MainActivity and the activities below it in the task
 * that share its affinity.
 */
package app.playback;

import android.app.Activity;
import android.content.DialogInterface;

import com.dalsaro.monstertv.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public ExitDialogListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finishAffinity();
    }

    public final MainActivity activity;
}
