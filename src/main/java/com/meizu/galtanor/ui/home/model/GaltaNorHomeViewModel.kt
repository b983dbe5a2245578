/*
 * Holds home-screen state: a first-open flag persisted in MmkvStore, a once-per-instance first-run
 * claim, a medal StateFlow, and tab requests passed through LiveData. Network loaders enqueue
 * calls and write successful results into UrlWhitelist, AppConfigCache or medalFlow, while the
 * login and points calls ignore their responses. setTabType and selectTab write the tab requests,
 * and each getter call returns a new mediator that reads them.
 */
package com.meizu.galtanor.ui.home.model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.CustomerLoginBean
import com.meizu.myplusbase.net.bean.MemberMedalItem
import app.common.AppConfigCache
import app.network.ApiClient
import app.util.MmkvStore
import app.util.enqueueForResult
import app.util2.ConsumableEvent
import app.route2.UrlWhitelist

class GaltaNorHomeViewModel(application: Application) : BaseViewModel(application) {

    class TabIndexEvent(val tabIndex: Int)

    private var consumed = false

    val firstOpenFlow = MutableStateFlow(false)

    private val tabTypeLive = MutableLiveData<ConsumableEvent<String>>()

    /**
     * Every call builds a separate mediator, but they share the event's consume flag, so only the
     * first mediator to receive a given tab type emits it.
     */
    fun getTabTypeData(): LiveData<String> {
        return MediatorLiveData<String>().also {
            it.addSource(tabTypeLive) { event -> forwardTabType(it, event) }
        }
    }

    private val tabIndexLive = MutableLiveData<TabIndexEvent>()

    fun getTabIndexData(): LiveData<Int> {
        return MediatorLiveData<Int>().also {
            // The event already present when the mediator is created is captured. So after
            // selectTab(2) and then this call, that pending 2 is skipped, and a later selectTab(2)
            // creates a new object and is delivered.
            val tabIndexEvent = tabIndexLive.value
            it.addSource(tabIndexLive) { event ->
                forwardTabIndex(tabIndexEvent, it, event)
            }
        }
    }

    fun checkFirstOpen() {
        val mmkvStore = MmkvStore
        val value = mmkvStore.getBool("app_is_first_open", true)
        if (value) {
            // Emitting into a MutableStateFlow always succeeds, and writing false means later
            // launches skip this branch.
            firstOpenFlow.tryEmit(true)
            mmkvStore.putBool("app_is_first_open", false)
        }
    }

    fun claimFirstRun(): Boolean {
        // Returns true only on the first call for this ViewModel instance.
        return if (consumed) false
        else true.also { consumed = true }
    }

    private val medalFlow = MutableStateFlow<MemberMedalItem?>(null)

    fun getFirstOpenFlow(): StateFlow<Boolean> = firstOpenFlow

    fun loadWhiteLinks() {
        ApiClient.forumService.getWhiteLinks().enqueueForResult {
            if (it.success) {
                UrlWhitelist.loadWhiteLinks(it.data)
            }
        }
    }

    /** The start config: the signed-in user's rights (moderator circles...) for AppConfigCache. */
    fun loadStartupConfig() {
        ApiClient.forumService.getStartupConfig().enqueueForResult {
            if (it.success && it.data != null) AppConfigCache.currentConfig = it.data!!
        }
    }

    fun getMedalFlow(): StateFlow<MemberMedalItem?> = medalFlow

    fun loadHonorMedal() {
        ApiClient.authService.getHonorMedal().enqueueForResult {
            if (it.success && it.data != null) {
                medalFlow.value = it.data
            }
        }
    }

    fun setTabType(tabType: String) {
        tabTypeLive.value = ConsumableEvent(tabType)
    }

    fun selectTab(tabIndex: Int) {
        // Negative indexes are dropped without an event.
        if (tabIndex < 0) return
        tabIndexLive.value = TabIndexEvent(tabIndex)
    }

    private fun forwardTabType(liveData: MediatorLiveData<String>, event: ConsumableEvent<String>) {
        if (event.consume) return
        event.consume = true
        // A null payload is forwarded as an empty string.
        liveData.value = event.data ?: ""
    }

    private fun forwardTabIndex(
        tabIndexEvent: TabIndexEvent?,
        liveData: MediatorLiveData<Int>,
        event: TabIndexEvent
    ) {
        if (event === tabIndexEvent) return
        liveData.value = event.tabIndex
    }

    fun loginCustomer(token: String) {

        ApiClient.baseService.customerLogin(CustomerLoginBean(token)).enqueueForResult {
        }
    }

    fun registerPoints() {

        ApiClient.baseService.registerPointsService().enqueueForResult {
        }
    }
}
