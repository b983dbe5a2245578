/*
 * Full-screen dialog fragment that announces a newly earned medal and offers a button to wear it.
 * Factory.create stores the medal in the arguments. onCreate sets the dialog style, onCreateView
 * runs the window setup and inflates the binding, onViewCreated fills the views from the argument
 * and wires the buttons, and onStart stretches the window. The check button sends a wear request
 * and either confirms and closes or shows the error message.
 */
package com.meizu.galtanor.ui.home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.LiveData
import app.banner.ImageLoader
import app.network.ApiClient
import app.ui.host.lifecycleOwner
import app.util.getStringRes
import app.util.toLiveData
import com.meizu.galtanor.databinding.GaltanorDialogNewMedalTipsBinding
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.ui.BaseUiComponentFullScreenDialog
import com.cyderix.dreamcar.R

class NewMedalTipsDialog : BaseUiComponentFullScreenDialog() {

    /**
     * Assigned in onCreateView, so bindMedal and bindClickListeners work only after the view
     * exists.
     */
    lateinit var binding: GaltanorDialogNewMedalTipsBinding

    var medalItem: MemberMedalItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindMedal()
        bindClickListeners()
    }

    fun bindMedal() {
        // With no arguments or no parcel under this key, medalItem becomes null and the views keep
        // their layout defaults.
        medalItem = arguments?.getParcelable<MemberMedalItem>("honer_medal")?.apply {
            ImageLoader.loadWithCallback(binding.ivMedal, icon)
            binding.tvMedalName.text = name
        }
    }

    fun bindClickListeners() {
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvCheck.setOnClickListener {
            // With no medal or id, wearMedal returns null and the tap does nothing. Each tap
            // starts a new request and a new observation.
            wearMedal(medalItem?.id)?.observe(lifecycleOwner) {
                if (it.success) {
                    showMessageRes(R.string.wear_medal_success)
                    dismissAllowingStateLoss()
                } else {
                    // Falls back to a generic error string when the response carries no message.
                    showToast(it.message ?: getStringRes(R.string.unknow_error))
                }
            }
        }
    }

    /**
     * Returns null without sending anything when medalId is null.
     */
    fun wearMedal(medalId: Long?): LiveData<Resource<Any>>? {
        return medalId?.let {
            ApiClient.forumService.memberWearMedal(it).toLiveData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        beforeCreateView()
        binding = GaltanorDialogNewMedalTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs the window styling before the binding is inflated.
     */
    private fun beforeCreateView() = initWindowStyle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onStart() {
        super.onStart()
        // Returns early when the fragment has no dialog or window yet.
        val window = dialog?.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // FLAG_LAYOUT_NO_LIMITS lets the window extend behind the system bars, so the full-screen
        // layout covers the whole display.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    companion object Factory {
        /**
         * The key "honer_medal" must match the key bindMedal reads.
         */
        fun create(data: MemberMedalItem): NewMedalTipsDialog {
            return NewMedalTipsDialog().also {
                val args = Bundle()
                args.putParcelable("honer_medal", data)
                it.arguments = args
            }
        }
    }
}
