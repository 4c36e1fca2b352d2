/*
 * Installs the downloaded file on the main thread after DownloadApkCoroutine finishes. invoke
 * builds a fresh copy through create and runs invokeSuspend, which calls ApkInstaller.install
 * once. Any Exception is printed and reported with a long Toast. Other Throwables propagate.
 */
package app.playback;

import android.widget.Toast;

import com.dalsaro.monstertv.MainActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import util.ApkInstaller;

@DebugMetadata(
        c = "com.dalsaro.monstertv.MainActivity$downloadAndInstall$1$1$1",
        f = "MainActivity.kt",
        l = {},
        m = "invokeSuspend")
public final class InstallApkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File file;

    public final MainActivity activity;

    public InstallApkCoroutine(MainActivity activity, File file, Continuation<Object> continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MainActivity activity = this.activity;
        // Rethrows if the coroutine resumed with a failure, so the install is never attempted in
        // that case.
        ResultKt.throwOnFailure(result);
        try {
            ApkInstaller.install(activity, file);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Đã có lỗi xảy ra", Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Rebuilds the coroutine with the same activity and file; value is ignored.
        return (Continuation<Unit>) (Continuation) new InstallApkCoroutine(activity, file, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InstallApkCoroutine) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
