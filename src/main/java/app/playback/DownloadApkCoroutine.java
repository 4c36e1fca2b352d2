package app.playback;

import android.os.Build;

import androidx.leanback.widget.r1_2;

import app.view.x2_2;

import com.dalsaro.monstertv.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import o8.e_2;
import w8.k0_2;

@i8.e_2(
        c = "com.dalsaro.monstertv.MainActivity$downloadAndInstall$1",
        f = "MainActivity.kt",
        l = {},
        m = "invokeSuspend")
public final class DownloadApkCoroutine extends i8.i_2 implements n8.p {

    public final String link;
    public final File apkFile;
    public final MainActivity activity;

    public DownloadApkCoroutine(String link, File file, MainActivity activity, g8.d<? super DownloadApkCoroutine> continuation) {
        super(continuation);
        this.link = link;
        this.apkFile = file;
        this.activity = activity;
    }

    @Override
    public final Object h(Object result) {
        try {
            r1_2.m(result);
            File apkFile = this.apkFile;
            String path = apkFile.getPath();
            e_2.e(path, "apkFile.path");
            MainActivity activity = this.activity;
            String link = this.link;
            e_2.f(link, "link");
            URL url = new URL(link);
            URLConnection connection = url.openConnection();
            connection.connect();
            long length = Build.VERSION.SDK_INT >= 24 ? connection.getContentLengthLong() : (long) connection.getContentLength();
            InputStream stream = url.openStream();
            // Both streams are closed like Kotlin's use {}, keeping the first failure.
            Throwable failure = null;
            try {
                FileOutputStream output = new FileOutputStream(new File(path));
                try {
                    byte[] buffer = new byte[8192];
                    int read = stream.read(buffer);
                    long total = 0;
                    while (read >= 0) {
                        output.write(buffer, 0, read);
                        total += (long) read;
                        read = stream.read(buffer);
                    }
                    if (total >= length) {
                        a9.c_2 c = k0_2.a;
                        x2_2.f(z8.n_2.a, new InstallApkCoroutine(activity, apkFile, null), 2);
                    }
                    e8.h_2 unit = e8.h_2.a;
                } catch (Throwable th) {
                    c6.n0.d(output, th);
                    throw th;
                }
                c6.n0.d(output, null);
            } catch (Throwable th) {
                failure = th;
                throw th;
            } finally {
                c6.n0.d(stream, failure);
            }
            return e8.h_2.a;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final g8.d<e8.h_2> e(Object obj, g8.d<?> continuation) {
        File apkFile = this.apkFile;
        MainActivity activity = this.activity;
        return (g8.d<e8.h_2>) (g8.d) new DownloadApkCoroutine(link, apkFile, activity, (g8.d) continuation);
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        return ((DownloadApkCoroutine) (Object) e((w8.y_2) obj, (g8.d) obj2)).h(e8.h_2.a);
    }

    // Lets checked exceptions pass without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
