/*
 * Session name and value plus user id and name, all null until set.
 */
package com.meizu.myplusbase.net.bean

/**
 * @Description : 登录 sessionBean
 */
class CookieUserBean {
    var session_name: String? = null
    var session_value: String? = null
    var uid: String? = null
    var username: String? = null
}
