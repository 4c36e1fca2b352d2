/*
 * Fetches today's history for the current channel, decrypts and parses the reply, then puts it
 * into the history list adapter. FetchHistoryJob wraps that one call so it can be launched as a
 * coroutine.
 */
package app.history

import app.support.ApiClient
import app.support.StringCipher
import com.dalsaro.monstertv.PlayActivity
import com.dalsaro.monstertv.fragment.HistoryFragment
import com.dalsaro.monstertv.model.History
import com.google.gson.Gson
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun getHistory() {
    try {
        // The same timestamp string is both sent and used to make the token, so the two always
        // match.
        val now = Date().time.toString()
        val token = StringCipher.createToken(now)
        val dateFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        val kq = ApiClient.getApiService().fetchHistory(
            now, token, PlayActivity.currentChannelKey, dateFormatter.format(Date())
        )
        // The reply is decrypted before Gson parses it into history items.
        val list: List<History> = Gson().fromJson(StringCipher.decrypt(kq), HistoryListType().type)
        // Lists with more than one item are reversed, while empty or single lists are copied
        // unchanged; the diff callback updates only the rows that changed.
        HistoryFragment.listRowAdapter.setItems(if (list.size > 1) list.reversed() else list.toList(), HistoryDiffCallback())
    } catch (ex: Exception) {
        // Any failure in the request, decryption or parsing is printed and swallowed, so the
        // adapter keeps its previous rows.
        ex.printStackTrace()
    }
}

/**
 * [getHistory] as a coroutine block, as HistoryClickListener and HistoryFragment launch it.
 */
class FetchHistoryJob(completion: Continuation<Unit>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getHistory()
}
