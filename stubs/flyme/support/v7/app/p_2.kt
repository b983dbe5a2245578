// Stand-in for the vendor AppCompat permission dialog (flyme.support.v7.app, obfuscated p_2):
// only its click listener h_2 is used by the app.
package flyme.support.v7.app

import android.content.DialogInterface

class p_2 private constructor() {

    /** Told which button of a permission dialog was pressed. */
    interface h_2 {
        fun onPermissionClick(dialog: DialogInterface?, alwaysDeny: Boolean, allow: Boolean) {}
    }
}
