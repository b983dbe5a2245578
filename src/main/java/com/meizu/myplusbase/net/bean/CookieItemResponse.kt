/*
 * A cookie entry whose value may be of any type and whose expire defaults to 0.
 */
package com.meizu.myplusbase.net.bean

 class CookieItemResponse {
     var expire: Long = 0
    var key: String? = null
    var value: Any? = null
}
