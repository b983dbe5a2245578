/*
 * Hosts the enrollment input screen. It loads partake info through the view model and shows
 * loading or error states in tipsLayout. On success it swaps the top bar for the fragment
 * container and shows either an editable form or a read-only status view. The editable flag set
 * there also decides whether going back asks for confirmation. onCreate injects fields before
 * observing, because the load reads enrollModel.
 */
package com.meizu.galtanor.ui.edit.enroll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.dialog.ConfirmDialogBuilder
import app.util2.ScreenUtils
import app.util2.setGone
import app.util2.setVisible
import app.util2.transparentStatusBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityEnrollInfoInputBinding
import com.meizu.galtanor.ui.edit.enroll.fragment.IxnoRixEditFragment
import com.meizu.galtanor.ui.edit.enroll.fragment.IxnoRixStatusFragment
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.myplusbase.net.bean.EnrollPartakeInfo
import com.meizu.myplusbase.net.bean.StatefulResource
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.cyderix.dreamcar.R
import router.ServiceLocator

/**
 * 用于展示报名的表单输入页。
 */
@Route(path = "/enroll/partake")
class EnrollInfoInputActivity :
    BaseUiComponentBindingActivity<GaltanorActivityEnrollInfoInputBinding>() {

    private val viewModel by viewModels<EnrollInfoInputViewModel>()

    /**
     * 当前报名的详情
     */
    @JvmField
    @Autowired(name = "enroll_model")
    var enrollModel: EnrollDetailModel? = null

    /**
     * 是否编辑中，用于判断是否要提示退出
     */
    private var editable = false

    /**
     * A loading state returns early. An error shows a retry that reloads with the same
     * enrollModel.
     */
    private fun handleResource(res: StatefulResource<EnrollPartakeInfo>) {
        if (res.loading) {
            binding.tipsLayout.showLoading()
            return
        }

        binding.tipsLayout.hide()

        when {
            !res.success -> {
                binding.tipsLayout.showNetTypeError(res) {
                    viewModel.loadPartakeInfo(enrollModel)
                }
            }

            else -> {
                setGone(binding.flTopBar)
                setVisible(binding.flContainer)
                // The form is editable when there is no data or its status is 0. Any other status
                // shows the read-only status fragment.
                editable = res.data?.status == 0 || res.data == null
                showInputFragment(editable, res.data)
            }
        }
    }

    private fun showInputFragment(editable: Boolean, enrollPartakeInfo: EnrollPartakeInfo?) {

        // An existing editable form is kept so its entered data survives; otherwise the
        // container's fragment is replaced.
        val current = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (editable && current is IxnoRixEditFragment) return
        val fragment: BaseUiComponentFragment = if (editable)
            IxnoRixEditFragment.newInstance(enrollPartakeInfo)
        else
            IxnoRixStatusFragment.newInstance(enrollPartakeInfo)

        // commitNowAllowingStateLoss runs the replace at once and does not fail if state was
        // already saved.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitNowAllowingStateLoss()
    }

    private fun observeViewModel() {
        // The observer is registered before the load is started, so every state goes to
        // handleResource.
        viewModel.getPartakeInfoLiveData().observe(this) {
            handleResource(it)
        }
        viewModel.loadPartakeInfo(enrollModel)

    }

    private fun setupViews() {
        val layoutParams = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // The title is pushed below the status bar, which onCreate makes transparent.
        layoutParams.topMargin = ScreenUtils.statusBarHeight(this)
        // The container stays hidden and the top bar visible until the first successful load.
        setGone(binding.flContainer)
        setVisible(binding.flTopBar)

        binding.ivCancel.setOnClickListener(::onCancelClicked)
    }

    private fun onCancelClicked(view: View) {
        onBackPressed()
    }

    /**
     * editable is false until a successful load, so back exits directly while loading or after an
     * error. In the dialog, only the positive action calls super to actually leave.
     */
    override fun onBackPressed() {
        if (editable) {
            ConfirmDialogBuilder
                .create()
                .setPositiveTextRes(R.string.exit)
                .setNegativeTextRes(R.string.galtanor_cancel)
                .setTitle(getString(R.string.quit_edit_hints))
                .setPositiveCallback { super.onBackPressed() }
                .show(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentStatusBar()
        super.onCreate(savedInstanceState)
        // Injection runs before observeViewModel, whose load reads enrollModel.
        ServiceLocator.instance().inject(this)
        setupViews()
        observeViewModel()
    }

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityEnrollInfoInputBinding {
        return GaltanorActivityEnrollInfoInputBinding.inflate(inflater)
    }
}
