/*
 * Runs the subclass's onLazyLoad once per fragment instance. It fires 200 ms after the first
 * onResume, on the main thread, and only if an activity is still attached at that moment.
 */
package com.meizu.myplusbase.ui

import app.util2.ThreadUtil

abstract class BaseLazyLoadFragment : BaseUiComponentFragment() {
    protected val loadAction = {
        if (activity != null) onLazyLoad()
    }

    abstract fun onLazyLoad()

    /**
     * Set before the delay is scheduled, so later resumes of this instance never schedule a second
     * load.
     */
    private var hasLoaded = false
    
    override fun onDestroy() {
        super.onDestroy()
        ThreadUtil.cancelOnMain {
            runOnDestroy(loadAction)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            ThreadUtil.runOnMainDelayed({
                runOnResume(loadAction)
            }, 200)
        }
    }

    companion object {
        
        @JvmStatic
        fun runOnResume(loadAction: () -> Unit) {
            loadAction()
        }
        
        @JvmStatic
        fun runOnDestroy(loadAction: () -> Unit) {
            loadAction()
        }
    }
}
