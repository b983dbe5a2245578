/*
 * Holds a nullable list of login link strings, null when absent.
 */
package com.meizu.myplusbase.net.bean

class LoginUrlLinksBean {
    val loginLink: ArrayList<String>? = null
}
