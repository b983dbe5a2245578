/*
 * Wraps a single token string, and toString prints it in full.
 */
package com.meizu.myplusbase.net.bean

data class LoginRequestBeanV2(
    val token: String
) {
    override fun toString(): String {
        return "LoginRequestBeanV2(token=$token)"
    }
}
