/*
 * Process-wide slot: provider is null until init is called, and a later init replaces it.
 */
package appinfo

/**
 * 持有应用启动时登记的 [AppInfoProvider]。
 */
object AppInfoHolder {
    var provider: AppInfoProvider? = null
        private set

    fun init(provider: AppInfoProvider) {
        this.provider = provider
    }
}
