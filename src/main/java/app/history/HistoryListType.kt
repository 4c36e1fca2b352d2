/*
 * As a subclass, it keeps the List<History> type available to Gson at runtime.
 */
package app.history

import com.dalsaro.monstertv.model.History
import com.google.gson.reflect.TypeToken

class HistoryListType: TypeToken<List<History>>()
