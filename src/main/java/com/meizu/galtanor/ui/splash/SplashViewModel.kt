/*
 * Holds one public MutableLiveData of Resource<OpenScreenAdBean>, which any holder of this view
 * model can set or observe.
 */
package com.meizu.galtanor.ui.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.OpenScreenAdBean
import com.meizu.myplusbase.net.bean.Resource

class SplashViewModel(application: Application) : BaseViewModel(application) {

    val openScreenAdLiveData = MutableLiveData<Resource<OpenScreenAdBean>>()

}
