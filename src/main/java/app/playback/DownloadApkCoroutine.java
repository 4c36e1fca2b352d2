/*
 * Downloads the file at link into apkFile, then starts InstallApkCoroutine on the main dispatcher
 * once at least the reported length has been written. It runs as a suspend lambda: invoke builds a
 * fresh copy through create and runs invokeSuspend once. invokeSuspend does all the blocking
 * network and disk work without ever suspending. It should therefore be launched off the main
 * thread, where Android rejects network access.
 */
package app.playback;

import android.os.Build;

import com.dalsaro.monstertv.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

@DebugMetadata(
        c = "com.dalsaro.monstertv.MainActivity$downloadAndInstall$1",
        f = "MainActivity.kt",
        l = {},
        m = "invokeSuspend")
public final class DownloadApkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String link;
    public final File apkFile;
    public final MainActivity activity;

    public DownloadApkCoroutine(String link, File file, MainActivity activity, Continuation<Object> continuation) {
        super(2, continuation);
        this.link = link;
        this.apkFile = file;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the coroutine was resumed with a failure instead of a value.
            ResultKt.throwOnFailure(result);
            File apkFile = this.apkFile;
            String path = apkFile.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "apkFile.path");
            MainActivity activity = this.activity;
            String link = this.link;
            Intrinsics.checkNotNullParameter(link, "link");
            URL url = new URL(link);
            URLConnection connection = url.openConnection();
            connection.connect();
            // getContentLengthLong needs API 24 (N), so older devices fall back to the int
            // version. Both return -1 when the server sends no length.
            long length = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? connection.getContentLengthLong() : connection.getContentLength();
            InputStream stream = url.openStream();
            // Both streams are closed like Kotlin's use {}, keeping the first failure.
            Throwable failure = null;
            try {
                FileOutputStream output = new FileOutputStream(new File(path));
                try {
                    // The file is copied in 8 KB chunks until read returns -1 at the end of the
                    // stream. total counts the bytes actually written.
                    byte[] buffer = new byte[8192];
                    int read = stream.read(buffer);
                    long total = 0;
                    while (read >= 0) {
                        output.write(buffer, 0, read);
                        total += read;
                        read = stream.read(buffer);
                    }
                    // For a known length such as 5,000,000, install starts only if all 5,000,000
                    // bytes arrived. With -1 any total passes, even 0. A stream that ends short
                    // simply finishes, with no install and no error.
                    if (total >= length) {
                        // A fire-and-forget launch in GlobalScope. The installer goes to the main
                        // thread because it may show a Toast.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InstallApkCoroutine(activity, apkFile, null));
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(output, th);
                    throw th;
                }
                // On the success path the output is closed with no cause. If the close itself
                // fails, that failure reaches the outer catch and then passes to the stream's
                // close.
                CloseableKt.closeFinally(output, null);
            } catch (Throwable th) {
                failure = th;
                throw th;
            } finally {
                CloseableKt.closeFinally(stream, failure);
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw only satisfies the compiler. Checked exceptions
            // such as IOException leave invokeSuspend with their own type.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        File apkFile = this.apkFile;
        MainActivity activity = this.activity;
        // Copies the three captured fields into a new instance bound to the given continuation.
        // value is ignored.
        return (Continuation<Unit>) (Continuation) new DownloadApkCoroutine(link, apkFile, activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DownloadApkCoroutine) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Lets checked exceptions pass without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
