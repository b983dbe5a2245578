/*
 * Hosts an enrollment input screen: a list of title, editable and cancel items fed by an
 * activity-scoped view model, plus a confirm button that submits and a cancel entry that withdraws
 * participation. The optional partake info comes in through the fragment arguments. It is read in
 * onViewCreated before the views are set up, and it decides the confirm label and whether the
 * button starts enabled. Items come from loadItems, after which the button's visibility follows
 * canEditItems. Submit and cancel each observe a view model result, then finish the host activity
 * with their own result code on success or toast the message on failure.
 */
package com.meizu.galtanor.ui.edit.enroll.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ConfirmDialogBuilder
import app.util2.ScreenUtils
import app.ui.host.dismiss
import app.util2.ViewUtil
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.meizu.myplus.databinding.GaltanorFragmentEnrollInfoInputEditBinding
import com.meizu.galtanor.ui.edit.enroll.EnrollInfoInputViewModel
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.net.bean.EnrollPartakeInfo
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.meizu.myplusbase.utils.dp
import com.cyderix.dreamcar.R
import ixnorix.EnrollCancelProvider
import ixnorix.EnrollEditTextProvider
import ixnorix.EnrollTitleProvider

class IxnoRixEditFragment : BaseUiComponentFragment() {

    /* ================= Fields ================= */

    private lateinit var binding: GaltanorFragmentEnrollInfoInputEditBinding
    /**
     * Null means no existing partake info was supplied; only initData sets it, and it must run
     * before setupButtons and observeInputs read it.
     */
    private var partakeInfo: EnrollPartakeInfo? = null

    private val adapter = ViewDataWrapperMultiAdapter()

    /**
     * Scoped to the host activity, so this state is shared with any other fragment of the same
     * activity that asks for this view model type.
     */
    private val viewModel: EnrollInfoInputViewModel by activityViewModels()

    /* ================= Lifecycle ================= */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The last argument is false because the fragment manager attaches the returned root
        // itself.
        binding = GaltanorFragmentEnrollInfoInputEditBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initData fills partakeInfo, which setupButtons and observeInputs then
        // read.
        initData()
        setupViews()
        observeInputs()
    }

    /* ================= Init ================= */

    private fun initData() {
        partakeInfo = arguments?.getParcelable("enroll_partake_info")
    }

    private fun setupViews() {
        setupFakeStatusBar()
        setupAdapter()
        setupButtons()
        setupKeyboardInsets()
    }

    /* ================= Status Bar ================= */

    private fun setupFakeStatusBar() {
        // Sizes the placeholder view to the status bar height so the content below it starts under
        // the status bar.
        binding.vFakeStatusBar.layoutParams.height = ScreenUtils.getStatusBarHeight(requireContext())
    }

    /* ================= Adapter ================= */

    private fun setupAdapter() {

        adapter.addItemProvider(EnrollTitleProvider())

        // Receives confirmStateUpdater, which gives the editable items a way to recompute the
        // confirm button's enabled state.
        adapter.addItemProvider(
            EnrollEditTextProvider(activity, confirmStateUpdater)
        )

        adapter.addItemProvider(EnrollCancelProvider())

        // Registering this id is what lets the child click listener below fire for the cancel
        // view.
        adapter.addChildClickViewIds(R.id.tv_cancel_partake)

        adapter.setOnItemChildClickListener { adapter, view, _ ->
            if (ViewUtil.isRepeatClick(view)) return@setOnItemChildClickListener
            // The repeat-click check just above drops rapid repeated taps before they reach this
            // dispatch.
            if (view.id == R.id.tv_cancel_partake) {
                cancelPartake()
            }
        }

        binding.rvInputs.adapter = adapter
    }

    /* ================= Buttons ================= */

    private fun setupButtons() {

        binding.tvConfirm.setThrottledClickListener {
            submitEnroll()
        }

        binding.ivCancel.setOnClickListener { onBackClick(it) }

        // With no existing info, the button reads as submit and starts disabled until validation
        // passes; with info, it reads as edit and starts enabled.
        if (partakeInfo == null) {
            binding.tvConfirm.setText(R.string.enroll_input_submit)
            binding.tvConfirm.isEnabled = false
        } else {
            binding.tvConfirm.setText(R.string.enroll_input_edit)
            binding.tvConfirm.isEnabled = true
        }
    }

    /* ================= Keyboard ================= */

    private fun setupKeyboardInsets() {

        // Only the IME bottom inset is used, to pad the list, and the insets are returned
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            adjustRecyclerViewPaddingForIme(imeInsets.bottom)
            insets
        }

        binding.rvInputs.addOnChildAttachStateChangeListener(
            object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    // Only children that are themselves EditText get the focus listener; an
                    // EditText nested inside an item layout is not matched here.
                    if (view is EditText) {
                        view.setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                scrollEditTextIntoView(view)
                            }
                        }
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            }
        )
    }

    /**
     * Bottom padding is the keyboard height plus dp(20), so an imeBottom of 800 gives 800 +
     * dp(20). With the keyboard hidden the inset is 0 and only the margin remains, while the other
     * three paddings are kept as they were.
     */
    private fun adjustRecyclerViewPaddingForIme(imeBottom: Int) {
        val baseMargin = dp(20)
        binding.rvInputs.setPadding(
            binding.rvInputs.paddingLeft,
            binding.rvInputs.paddingTop,
            binding.rvInputs.paddingRight,
            imeBottom + baseMargin
        )
    }

    private fun scrollEditTextIntoView(editText: EditText) {
        val rect = Rect()
        // The rectangle holds the field's visible bounds, and its bottom is compared below against
        // the root view's height.
        editText.getGlobalVisibleRect(rect)

        val screenHeight = binding.root.height
        val imeOffset = screenHeight - rect.bottom
        val editTextBottom = rect.bottom

        // Scrolls the list only when the computed bottom crosses a line dp(20) above the root's
        // bottom, and only by the amount of that overshoot.
        if (editTextBottom + imeOffset > screenHeight - dp(20)) {
            val scrollAmount = rect.bottom + imeOffset - (screenHeight - dp(20))
            binding.rvInputs.smoothScrollBy(0, scrollAmount)
        }
    }

    /* ================= Data ================= */

    private fun observeInputs() {
        // Each emission replaces the whole item list, then re-evaluates whether the confirm button
        // is shown at all.
        viewModel.loadItems(partakeInfo).observe(viewLifecycleOwner) { items ->
            adapter.setList(items)
            updateConfirmButtonVisibility()
        }
    }

    private fun updateConfirmButtonVisibility() {
        if (!viewModel.canEditItems()) {
            setGone(binding.tvConfirm)
        } else {
            setVisible(binding.tvConfirm)
        }
    }

    /* ================= Actions ================= */

    private fun cancelPartake() {
        // Proceeds only when the view model reports a new partake; otherwise the tap has no
        // effect.
        if (!viewModel.isNewPartake()) return

        ConfirmDialogBuilder.create()
            .setSubtitleRes(R.string.post_enroll_cancel_content)
            .setPositiveTextRes(R.string.post_enroll_cancel_partake_confirm_btn)
            .setNegativeTextRes(R.string.post_enroll_cancel_partake_cancel_btn)
            .setPositiveCallback {
                // This runs only after the positive button is chosen, and the request's result is
                // observed against the view lifecycle.
                hideProgress()
                viewModel.cancelPartake().observe(viewLifecycleOwner) {
                    onCancelResult(it)
                }
            }.show(requireActivity() as AppCompatActivity)
    }

    private fun submitEnroll() {
        // Validation runs again here instead of relying on the button state; on failure its
        // message, when present, is toasted and nothing is submitted.
        val result = viewModel.validateInput()
        if (!result.success) {
            result.message?.let(::showToast)
            return
        }

        hideProgress()
        viewModel.submitPartake().observe(viewLifecycleOwner) {
            handlePartakeResult(it)
        }
    }

    /* ================= Results ================= */

    private fun onCancelResult(result: Resource<Any>) {
        // The dismiss call runs before the result is checked, so it happens on both success and
        // failure.
        dismiss()
        if (!result.success) {
            result.message?.let(::showToast)
            return
        }
        showMessageRes(R.string.post_enroll_partake_cancel_tips)
        // 1001 reports a successful cancel to the caller, while handlePartakeResult uses 1000 for
        // a successful submit.
        finishWithResult(1001)
    }

    private fun handlePartakeResult(result: Resource<Any>) {
        dismiss()
        if (!result.success) {
            result.message?.let(::showToast)
            return
        }
        showMessageRes(R.string.post_enroll_partake_success)
        finishWithResult(1000)
    }

    /* ================= Navigation ================= */

    private fun finishWithResult(resultCode: Int) {
        // The result code is set before finish so that it is in place when the activity closes.
        requireActivity().setResult(resultCode)
        requireActivity().finish()
    }

    fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /* ================= Companion ================= */

    companion object {
        /**
         * A null data value is stored as it is, which later puts the screen in submit mode with
         * the button initially disabled.
         */
        fun newInstance(data: EnrollPartakeInfo?): IxnoRixEditFragment {
            return IxnoRixEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("enroll_partake_info", data)
                }
            }
        }
    }

    /**
     * 实时校验输入是否合法，决定提交按钮的可用状态
     */
    private val confirmStateUpdater: () -> Unit = {
        binding.tvConfirm.isEnabled = viewModel.validateInput().success
    }
}
