/*
 * Loads report options from the forum config endpoint once and caches them in LiveData, exposing
 * read-only access, the current list and a non-empty check.
 */
package report.load

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.util.enqueueForResult
import app.util.getBodyOrNull
import com.meizu.myplusbase.net.bean.TipOffOption
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject

object ReportRepository {
    /**
     * Internal mutable holder of [options].
     */
    private val reportOptions = MutableLiveData<List<TipOffOption>>()

    /**
     * We don't want to update options again after assignment.
     *
     * Exposed externally via [LiveData].
     */
    val options: LiveData<List<TipOffOption>>
        get() = reportOptions

    fun getOptionsValue(): List<TipOffOption> {
        return reportOptions.value.orEmpty()
    }

    fun hasOptions(): Boolean {
        return !reportOptions.value.isNullOrEmpty()
    }

    private fun parseOptions(jsonObject: JsonObject): List<TipOffOption> {
        return try {
            val tmp = arrayListOf<TipOffOption>()
            // The report field is expected to hold a JSON object mapping integer ids to labels,
            // each turned into a TipOffOption.
            val mapStr = jsonObject.get("report").getBodyOrNull()
            val type = object : TypeToken<Map<Int, String>>() {}.type
            @Suppress("UNCHECKED_CAST")
            val map = Gson().fromJson<Map<Int, String>>(mapStr, type) as Map<Int, String>
            map.entries.forEach {
                tmp.add(TipOffOption(it.key, it.value))
            }
            tmp
        } catch (e: Exception) {
            e.printStackTrace()
            return listOf()
        }
    }

    fun fetchOptions() {
        // Once any value is set, even an empty list after a failure, later calls skip the request.
        if (reportOptions.value != null) {
            return
        }
        ApiClient.forumService.getConfigs("report", "report").enqueueForResult {
            val body = it.data
            if (it.success && body != null) {
                reportOptions.value = parseOptions(body)
            } else {
                // Failure stores an empty list, so hasOptions stays false and no retry happens.
                reportOptions.value = emptyList()
            }
        }
    }
}
