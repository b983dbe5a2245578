/*
 * Names five SMS purposes; by default Gson writes and reads each constant by its name.
 */
package com.meizu.myplusbase.net.bean

enum class SmsType {
    BIND_MOBILE_VERIFY,
    LOGIN,
    LOGIN_VERIFY,
    REGISTER,
    RENEWAL_PWD,
}
