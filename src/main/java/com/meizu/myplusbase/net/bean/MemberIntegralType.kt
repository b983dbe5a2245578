/*
 * Runtime-retained annotation whose companion holds the two string codes for member point types.
 */
package com.meizu.myplusbase.net.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class MemberIntegralType {
    companion object {
        const val TYPE_M_CODE = "M_EXPERIENCE"// M码
        const val TYPE_M_COIN = "M_COIN"// M币
    }
}
