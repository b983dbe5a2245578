/*
 * Forwards user-info results to a delegate until ON_DESTROY nulls it. Nothing here registers it
 * with a lifecycle, so callers must add it as an observer.
 */
package com.meizu.myplusauth.repo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import auth.UserCallback
import org.json.JSONObject

class DetachableMzUserListener : UserCallback, LifecycleEventObserver {

    /**
     * Null by default, so callbacks are dropped until it is set.
     */
    var delegate: UserCallback? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            delegate = null
        }
    }

    override fun onUserInfo(userInfo: JSONObject?) {
        delegate?.onUserInfo(userInfo)
    }

    override fun onUserError(code: Int, message: String?) {
        delegate?.onUserError(code, message)
    }
}
