/*
 * Runs the settings screen's cache clearing on a background thread and reports when it is done
 * through a new LiveData for each call.
 */
package com.meizu.galtanor.ui.setting.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.CacheUtils
import app.util2.ThreadUtil
import com.meizu.myplusbase.common.BaseViewModel

class SettingViewModel(application: Application) : BaseViewModel(application) {

    fun clearCache(): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        ThreadUtil.runInBackground {
            // runCatching swallows any error from clearing, so true is posted whether or not the
            // clear worked; postValue is used because this code runs off the main thread.
            runCatching {
                CacheUtils.clearCache(getApplication<Application>())
            }
            liveData.postValue(true)
        }
        return liveData
    }

}
