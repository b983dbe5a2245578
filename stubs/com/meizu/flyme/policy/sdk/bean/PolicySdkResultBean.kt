// Stand-in for the policy SDK's result (com.meizu.flyme.policy.sdk.bean.PolicySdkResultBean):
// code 0 is success.
package com.meizu.flyme.policy.sdk.bean

class PolicySdkResultBean(
    var code: Int = 0,
    var message: String = "",
    var policyUrl: String = "",
    var policyNewest: Boolean = true,
    var policyRegrantFlag: Boolean = false,
)
