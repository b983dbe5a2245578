// Stand-in for the policy SDK's permission dialog builder
// (com.meizu.flyme.policy.sdk.dialog.PolicyPermissionDialogBuilder): only its listener is used.
package com.meizu.flyme.policy.sdk.dialog

import android.content.DialogInterface

class PolicyPermissionDialogBuilder private constructor() {

    /** Told whether the user agreed (allow) or declined the policy dialog. */
    interface OnPermissionClickListener {
        fun onPermissionClick(dialogInterface: DialogInterface?, alwaysDeny: Boolean, allow: Boolean) {}
    }
}
