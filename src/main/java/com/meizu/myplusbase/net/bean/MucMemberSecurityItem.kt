/*
 * Pairs a member's mobile number with their bound third-party accounts.
 */
package com.meizu.myplusbase.net.bean

data class MucMemberSecurityItem(
    val mobile: String?,
    val thirdPartyUserBindList: List<ThirdPartyBindInfo>,
) {

}
