/*
 * Serializable base giving gift beans a showType field, 0 by default.
 */
package com.meizu.myplusbase.net.bean.storehome

import java.io.Serializable

open class UserPresentBaseBeanWithType : Serializable {
    var showType = 0
}
