/*
 * Relays auth SDK callbacks to a delegate and clears it when an observed lifecycle reaches
 * ON_DESTROY, after which every callback becomes a no-op. This detaching happens only after
 * observeLifecycle has registered this object.
 */
package com.meizu.myplusauth.repo

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import authsdk.AuthCallback
import app.util2.ThreadUtil

class DetachableMzAuthListener(
    var delegate: AuthCallback?
) : AuthCallback, LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            delegate = null
        }
    }

    override fun onSuccess(oauthCode: String?, authType: String?) {
        delegate?.onSuccess(oauthCode, authType)
    }

    override fun onFail(errorCode: Int, verifyType: String?, cause: String?) {
        delegate?.onFail(errorCode, verifyType, cause)
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        // Registration is posted to the UI thread, where lifecycle observers are expected to be
        // added.
        ThreadUtil.runOnUiThread {
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        delegate?.onHandleIntent(intent)
    }
}
