/*
 * Shows the notification settings list and saves the whole list each time a switch is toggled.
 * onCreate builds the adapter and a toast stream first, then observes the view model's live data
 * and asks it to load, so each Resource state drives the tips layout. A toggle turns every adapter
 * row into an id/status pair and saves them all on an IO coroutine. On DataError it emits a
 * message for a toast and flips the toggled row back.
 */
package com.meizu.galtanor.ui.setting.notify

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.banner.launchCollect
import app.banner.observeNonNull
import app.banner.sample
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityNotifySettingBinding
import com.meizu.myplusbase.net.bean.NotifySettinBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.SaveNotifyItemBean
import com.meizu.myplusbase.net.bean.SaveNotifySettingRequest
import com.meizu.myplusbase.net.bean.SubNotifySettingBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifysettings.ItemCheckListener

@Route(path = "/setting/notify")
class NotifySettingAcivity :
    BaseUiComponentBindingActivity<GaltanorActivityNotifySettingBinding>() {

    private val viewModelLazy: Lazy<NotifySettingViewModel> = viewModels()

    private val viewModel: NotifySettingViewModel get() = viewModelLazy.value

    /**
     * Failure messages go through this shared flow so toasts are shown from one collector started
     * in setupAdapter rather than from the IO coroutine.
     */
    private val itemChannel = MutableSharedFlow<String>()

    private lateinit var adapter: NotifySettingAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadSettings, because retUI and the toggle listener both read the
        // lateinit adapter.
        setupAdapter()
        loadSettings()
        setupListeners()
    }

    private fun setupAdapter() {
        adapter = NotifySettingAdapter(toggleListener)
        binding.rvList.adapter = adapter
        // Messages pass through sample with a 2000 ms window before reaching showToast, and
        // collection is tied to lifecycleScope.
        itemChannel.filterNotNull().sample(2000L).flowOn(Dispatchers.Main).launchCollect(
            lifecycleScope
        ) { msg -> showToast(msg) }
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun loadSettings() {
        // The observer is registered before the load request, so the Loading state emitted by the
        // load reaches retUI.
        observeNonNull(viewModel.notifySettingLiveData(), this::retUI)
        viewModel.loadNotifySettings()
    }

    private fun retUI(result: Resource<List<NotifySettinBean>>) {
        when (result) {
            is Resource.Loading -> {
                binding.tipsLayout.showLoading()
            }

            is Resource.HideLoading -> {
                binding.tipsLayout.hide()
            }

            is Resource.DataError -> {
                binding.tipsLayout.showNetworkError {
                    // The retry action repeats the same load, and the observer above handles the
                    // new states.
                    viewModel.loadNotifySettings()
                }
            }

            is Resource.Success -> {
                val list = result.data
                // A null or empty result shows the empty view and leaves any rows already in the
                // adapter untouched.
                if (list.isNullOrEmpty()) {
                    binding.tipsLayout.showEmptyContent()
                } else {
                    adapter.setList(list.toMutableList())
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): GaltanorActivityNotifySettingBinding {
        return GaltanorActivityNotifySettingBinding.inflate(inflater)
    }

    private val toggleListener = object : ItemCheckListener {

        // The request is built from the current state of every row, not only the toggled one.
        override fun onItemChecked(index: Int?, status: Boolean) {
            //用户切换状态
            lifecycleScope.launch(Dispatchers.IO) {
                val newList = flow {
                    // Rows of any other type map to null, so the saved list can contain null
                    // entries.
                    emit(adapter.data)
                }.map {
                    it.map { bean ->
                        when (bean) {
                            is NotifySettinBean -> {
                                SaveNotifyItemBean(bean.id, bean.status)
                            }

                            is SubNotifySettingBean -> {
                                SaveNotifyItemBean(bean.id, bean.status)
                            }

                            else -> null
                        }
                    }
                }.flowOn(Dispatchers.IO)
                // flowOn only moves the upstream. This collector runs on the launch context,
                // Dispatchers.IO, so the save call also runs there.
                newList.collect { list ->
                    val request = SaveNotifySettingRequest(list)
                    val repo = viewModel.saveNotifySetting(request)
                    if (repo is Resource.DataError) {
                        val msg = repo.message ?: getString(R.string.network_error)
                        itemChannel.emit(msg)

                        // 保存失败，恢复开关状态
                        if (index != null) {
                            // index is a position in adapter.data. Each row is set back to
                            // !status, so a failed switch to on (status true) returns to false.
                            // With a null index only the toast is shown.
                            val oldBean = adapter.data[index]
                            when (oldBean) {
                                is NotifySettinBean -> oldBean.status = !status
                                is SubNotifySettingBean -> oldBean.status = !status
                            }
                            // 刷新 UI
                            withContext(Dispatchers.Main) {
                                // The adapter is notified on the main thread because RecyclerView
                                // updates must run there.
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }
}
