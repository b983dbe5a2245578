/*
 * Marks an Int as an open-screen ad type, limited to IMAGE or VIDEO.
 */
package com.meizu.myplusbase.net.bean

import androidx.annotation.IntDef

@IntDef(OpenScreenAdType.IMAGE, OpenScreenAdType.VIDEO)
annotation class OpenScreenAdType {
    companion object {
        const val IMAGE = 1
        const val VIDEO = 2
    }
}
