/*
 * Checks whether the current post may be operated on. With no detailData the callback gets false
 * at once; otherwise the access guard decides and calls doFinish.
 */
package com.meizu.galtanor.ui.common.viewmodel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.post.access.PostAccessGuard
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.PostDetailData

class OperationCheckViewModel(application: Application) : BaseViewModel(application) {
    var detailData: PostDetailData? = null


    fun checkOperation(activity: FragmentActivity, doFinish: (Boolean) -> Unit) {
        detailData ?: return doFinish(false)
        PostAccessGuard.guardPostEntry(activity, detailData, doFinish)
    }
}
