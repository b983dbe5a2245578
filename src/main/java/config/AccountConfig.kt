/*
 * Global account settings, kept as @JvmField so Java reads them as plain static fields. The
 * accessor functions return the same fields. The strings start empty, and enablePasswordLogin
 * starts true.
 */
package config

/**
 * The account module's settings, filled in when the app initialises the account SDK
 * (HoneyAccountManager.init, bindPolicyType, setShowPasswordLogin, setLogoutListener).
 */
object AccountConfig {

    /** Told when the account signs out from an account page. */
    fun interface LogoutListener {
        fun onLogout()
    }

    /** The brand the account belongs to, sent as account_belong. */
    @JvmField
    var accountBelong: String = ""

    /**
     * Read back through appId().
     */
    @JvmField
    var appId: String = ""

    /** The first client secret; the request signature uses it. */
    @JvmField
    var mSecret: String = ""

    @JvmField
    var privacyCategory: String = ""

    @JvmField
    var serviceCategory: String = ""

    /**
     * LoginNavigator.createIntent reads this flag to choose between the password sign-in page and
     * the code sign-in page.
     */
    @JvmField
    var enablePasswordLogin: Boolean = true

    /**
     * AccountHelper.logoutListener reads this field on every access, so a later assignment takes
     * effect there.
     */
    @JvmField
    var logoutListener: LogoutListener? = null

    /**
     * Same value as accountBelong() and belong().
     */
    val belong: String get() = accountBelong

    fun appId(): String = appId

    fun belong(): String = accountBelong

    fun accountBelong(): String = accountBelong

    fun secret(): String = mSecret
}
