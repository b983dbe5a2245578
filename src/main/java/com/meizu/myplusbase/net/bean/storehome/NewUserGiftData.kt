/*
 * New-user flag and gift info, with private setters left to reflective parsing.
 */
package com.meizu.myplusbase.net.bean.storehome

class NewUserGiftData {
    var newUser = false
        private set
    var giftInfo: NewUserGiftInfoBean? = null
        private set
}
