/*
 * Loads the store home screen by requesting gift categories and the gift list at the same time,
 * then merging them into one resource. The caller suspends until both request flows exist and gets
 * back a combined flow. That flow emits a success only when both calls succeed and the list
 * carries an ad; otherwise it emits an error with the most relevant message.
 */
package com.meizu.galtanor.ui.store

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.GiftAd
import com.meizu.myplusbase.net.bean.GiftClassifyBean
import com.meizu.myplusbase.net.bean.GiftHomeData
import com.meizu.myplusbase.net.bean.Resource
import com.cyderix.dreamcar.R
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import api.ApiFactory
import te.AppStrings
import app.util.resumeSafely
import te.toFlow

class StoreHomeViewModel(application: Application) : BaseViewModel(application) {
    val adLiveData: MutableLiveData<Resource<GiftAd>> = MutableLiveData()
    val adChannel = MutableSharedFlow<GiftAd>()

    /**
     * The returned flow emits only after each source has emitted once, then again whenever either
     * emits, per combine.
     */
    suspend fun loadHomeData(): Flow<Resource<GiftHomeData>> {

        return suspendCoroutine { continuation ->
            viewModelScope.launch {

                // Both requests are started with async before either is awaited, so they run in
                // parallel.
                val classifyFlow =
                    async { ApiFactory.api().getGiftClassify().toFlow() }
                // second parameter is left at its default value
                val giftListFlow =
                    async { ApiFactory.api().getGiftList(0, lastId = 0).toFlow() }

                // Once both awaits finish, the suspended caller resumes with the merged flow.
                continuation.resumeSafely(classifyFlow.await().combine(giftListFlow.await()) { classify, giftList ->
                    if (classify.success && giftList.success && giftList.data?.ad != null) {
                        Resource.Success(
                            GiftHomeData(
                                giftList.data?.ad!!,
                                ArrayList<GiftClassifyBean>().apply {
                                    // The fixed first entry means the category list is never
                                    // empty, even when classify.data is null.
                                    this.add(GiftClassifyBean("全部", 0, -1))
                                    classify.data?.run { this@apply.addAll(this) }
                                })
                        )
                    } else {
                        // The gift list's failure message takes priority. For example, if both
                        // calls fail, giftList.message is used. If both succeed but ad is null,
                        // the generic network error string is used.
                        return@combine Resource.DataError(
                            0,
                            if (!giftList.success) {
                                giftList.message
                            } else if (!classify.success) {
                                classify.message
                            } else {
                                AppStrings.get(R.string.network_error)
                            }
                        )
                    }
                }
                )
            }
        }

    }
}
