/*
 * Holds two consent flags and an update-policy flag in memory, backed by MmkvStore keys. Each
 * getter reads storage on its first call and then keeps that value. saveGrants writes to both
 * storage and cache so that later reads agree. The category codes "pp" and "up" connect
 * getGrantPairs to saveGrants.
 */
package app.privacy

import app.util.MmkvStore

object PrivacyConsent {
    private var privacyGrant: Boolean? = null
    private var userAgreementGrant: Boolean? = null
    private var updatePolicy: Boolean? = null

    fun getGrantPairs(): List<Pair<String, Boolean>> {
        return arrayListOf(
            "pp" to isPrivacyPolicyGranted(),
            "up" to isUserAgreementGranted()
        )
    }

    /**
     * Unknown category codes are skipped silently, but the update-policy flag is written on every
     * call, even for an empty list.
     */
    fun saveGrants(category: List<String>, isGrant: Boolean, isUpdatePolicy: Boolean) {
        category.forEach {
            when (it) {
                "pp" -> {
                    MmkvStore.putBool("key_privacy_policy_grant", isGrant)
                    privacyGrant = isGrant
                }

                "up" -> {
                    MmkvStore.putBool("key_user_agreement_grant", isGrant)
                    userAgreementGrant = isGrant
                }
            }
        }
        MmkvStore.putBool("key_is_update_policy", isUpdatePolicy)
        updatePolicy = isUpdatePolicy
    }

    /**
     * When nothing is stored, the read yields false, and that false is cached like any other
     * value.
     */
    fun isPrivacyPolicyGranted(): Boolean {
        if (privacyGrant == null) {
            privacyGrant = MmkvStore.getBool("key_privacy_policy_grant", false)
        }
        return privacyGrant ?: false
    }

    fun isUpdatePolicy(): Boolean {
        if (updatePolicy == null) {
            updatePolicy = MmkvStore.getBool("key_is_update_policy", false)
        }
        return updatePolicy ?: false
    }

    fun isUserAgreementGranted(): Boolean {
        if (userAgreementGrant == null) {
            userAgreementGrant = MmkvStore.getBool("key_user_agreement_grant", false)
        }
        return userAgreementGrant ?: false
    }
}
