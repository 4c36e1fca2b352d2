package app.history

import app.support.ApiClient
import app.support.ApiCrypto
import com.dalsaro.monstertv.PlayActivity
import com.dalsaro.monstertv.fragment.HistoryFragment
import com.dalsaro.monstertv.model.History
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun getHistory() {
    try {
        // The same millisecond timestamp is sent both as plain text and encrypted as the token.
        val now = Date().time.toString()
        val token = ApiCrypto.encrypt(now)
        // A fixed locale keeps the date digits ASCII whatever the device settings.
        val dateFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        val kq = ApiClient.historyApi().fetchHistory(
            now, token, PlayActivity.currentChannelKey, dateFormatter.format(Date())
        )
        val list: List<History> = p7.i_2().c(ApiCrypto.decrypt(kq), HistoryListType().b)
        HistoryFragment.listRowAdapter.f(if (list.size > 1) list.reversed() else list.toList(), HistoryDiffCallback())
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
