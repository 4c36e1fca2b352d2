package util

import androidx.appcompat.app.AlertDialog
import app.support.ApiClient
import app.support.StringCipher
import com.dalsaro.monstertv.MainActivity
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Asks the server for the newest version and offers the update when it is newer than this one.
 */
class ActivityUiTask(private val activity: MainActivity, completion: Continuation<Unit>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val timeStamp = Date().time.toString()
            val version = JSONObject(
                StringCipher.decrypt(ApiClient.getApiService().getVersion(StringCipher.createToken(timeStamp), timeStamp))
            )
            val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
            if (version.getInt("version") > installed) {
                AlertDialog.Builder(activity)
                    .setTitle("Cập nhật")
                    .setMessage("Đã có phiên bản mới. Bạn có muốn cập nhật không?")
                    .setPositiveButton("Cập nhật") { _, _ -> activity.downloadAndInstall(version.getString("link")) }
                    .setNegativeButton("Để sau", null)
                    .show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
