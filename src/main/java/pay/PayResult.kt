/*
 * getResultStatus returns null until parse has run, and still returns null after parse when the
 * map is null or has no resultStatus key.
 */
package pay

/**
 * The map that Alipay's PayTask.payV2 returns; parse() reads its resultStatus.
 */
class PayResult(private val rawResult: Map<String?, String?>?) {

    private var resultStatus: String? = null

    fun parse() {
        resultStatus = rawResult?.get("resultStatus")
    }

    fun getResultStatus(): String? = resultStatus
}
