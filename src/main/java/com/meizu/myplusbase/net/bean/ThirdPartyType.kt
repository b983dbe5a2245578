/*
 * Limits annotated Strings to WX, QQ or FLYME for lint checks, and RUNTIME retention keeps it
 * visible to reflection.
 */
package com.meizu.myplusbase.net.bean

import androidx.annotation.StringDef

@Retention(AnnotationRetention.RUNTIME)
@StringDef(
    ThirdPartyType.WX,
    ThirdPartyType.QQ,
    ThirdPartyType.FLYME
)
annotation class ThirdPartyType {
    companion object {
        const val WX = "WX"
        const val QQ = "QQ"
        const val FLYME = "FLYME"
    }
}
