/*
 * Stores one function that maps an Int category to a value. setProvider replaces any earlier one.
 */
package ids

/**
 * 按类别生成标识的来源, 由应用启动时设置。
 */
object IdGenerator {
    private var provider: ((Int) -> Any?)? = null

    fun setProvider(provider: (Int) -> Any?) {
        this.provider = provider
    }
}
