/*
 * One gift's id, names, icon, jump URL and worth, inheriting Serializable showType.
 */
package com.meizu.myplusbase.net.bean.storehome

class NewUserGiftInfoBean : UserPresentBaseBeanWithType() {
    var isNew = false
    var id = 0
    var activityName: String? = null
    var title: String? = null
    var icon: String? = null
    var jumpUrl: String? = null
    var worth: String? = null
}
