package account

import app.model.UserRealNameInfoData

/**
 * What the account pages know about the signed-in account besides its tokens: how it signed in,
 * and the attributes the account server reported (WeChat bound, real-name info, own password).
 * Cleared on sign-out.
 */
object LoginState {
    /** The account signed in with a password (the cancel dialog then asks for the password first). */
    @JvmField
    var passwordLogin: Boolean = true

    /** The answer of the last sign-in: code and token or message. */
    @JvmField
    var loginResult: Pair<Int, String?>? = null

    @JvmField
    var loggedIn: Boolean = false

    /** A WeChat account is bound to this account. */
    @JvmField
    var thirdPartyBind: Boolean = false

    /** The real-name info the account server holds; only a successful answer is kept. */
    @JvmField
    var realNameInfo: UserRealNameInfoData? = null

    /** The user set the password himself (so it can be changed rather than set). */
    @JvmField
    var selfModifyPassword: Boolean = false
}

/** The account tasks name the same state by this name. */
typealias AccountStateCache = LoginState
