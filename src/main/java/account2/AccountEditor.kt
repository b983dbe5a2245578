/*
 * Sets the held account's worn medal, then runs the supplied change callback so the caller can
 * persist or publish it.
 */
package account2

import com.meizu.myplusauth.model.UserAccountData

class AccountEditor(val editableAccount: UserAccountData?, private val onAccountChange: () -> Unit) {

    /**
     * 更换佩戴勋章后，手动更新用户信息.
     */
    fun updateMedal(medalIcon: String?) {
        editableAccount?.wearingMedal = medalIcon
        onAccountChange()
    }

}
