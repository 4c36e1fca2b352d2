package app.history

import com.dalsaro.monstertv.model.History
import v7.a_2

/**
 * Empty subclass that fixes the type argument to List<History>.
 */
class HistoryListType: a_2<List<History>>()
