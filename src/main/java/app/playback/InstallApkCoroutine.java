package app.playback;

import android.widget.Toast;

import androidx.leanback.widget.r1_2;

import com.dalsaro.monstertv.MainActivity;

import java.io.File;

import util.ApkInstaller;

@i8.e_2(
        c = "com.dalsaro.monstertv.MainActivity$downloadAndInstall$1$1$1",
        f = "MainActivity.kt",
        l = {},
        m = "invokeSuspend")
public final class InstallApkCoroutine extends i8.i_2 implements n8.p {

    public final File file;

    public final MainActivity activity;

    public InstallApkCoroutine(MainActivity activity, File file, g8.d<? super InstallApkCoroutine> continuation) {
        super(continuation);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object h(Object result) {
        MainActivity activity = this.activity;
        r1_2.m(result);
        try {
            ApkInstaller.install(activity, file);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Đã có lỗi xảy ra", Toast.LENGTH_LONG).show();
        }
        return e8.h_2.a;
    }

    @Override
    public final g8.d<e8.h_2> e(Object obj, g8.d<?> continuation) {
        return (g8.d<e8.h_2>) (g8.d) new InstallApkCoroutine(activity, file, (g8.d) continuation);
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        return ((InstallApkCoroutine) (Object) e((w8.y_2) obj, (g8.d) obj2)).h(e8.h_2.a);
    }
}
