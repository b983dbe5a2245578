/*
 * A full-screen dialog collects a link title and URL and hands them to the activity-scoped
 * ArticleEditViewModel as an edit action. The newInstance factory stores the mode and the original
 * values in the arguments, and onCreateView reads them back to prefill the fields in edit mode. On
 * confirm, the input passes an empty-title check, an empty-URL check and a URL format check in
 * that order. The first check that fails shows a toast and keeps the dialog open.
 */
package com.meizu.galtanor.ui.edit.article

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.banner.UrlUtil
import app.banner.UserBanToast
import app.util2.KeyboardUtils
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import com.meizu.myplus.databinding.GaltanorDialogArticleLinkEditBinding
import com.cyderix.dreamcar.R
import editor.model.EditAction

class ArticleLinkEditDialog : FullScreenTransDialogFragment() {

    companion object Factory {
        /**
         * @param addOrEdit true：add;false：edit
         * @param srcTitle 编辑状态是原始的标题
         * @param srcUrl 编辑状态是原始的url
         */
        fun newInstance(addOrEdit: Boolean, srcTitle: String? = null, srcUrl: String? = null) = ArticleLinkEditDialog().apply {
            arguments = Bundle().apply {
                putBoolean("key_add_or_edit", addOrEdit)
                putString("key_src_title", srcTitle)
                putString("key_src_url", srcUrl)
            }
        }

    }


    private var _binding: GaltanorDialogArticleLinkEditBinding? = null
    /**
     * Throws if used after onDestroyView clears the backing field, so click handlers read _binding
     * safely instead.
     */
    private val binding get() = _binding!!
    // Shared with the hosting activity's editor
    private val viewModel by activityViewModels<ArticleEditViewModel>()

    private var isAddMode: Boolean = false

    private fun isValidUrl(url: String): Boolean {
        if (!UrlUtil.isValid(url)) {
            return false
        }
        if (url.startsWith("http")) {
            return true
        }
        if (url.startsWith("dcapp")) {
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initWindowStyle()
        _binding = GaltanorDialogArticleLinkEditBinding.inflate(inflater, container, false)
        // The 15-character filter also applies to the prefilled title, so longer source titles are
        // cut when shown.
        _binding?.etLinkTitle?.filters = arrayOf(InputFilter.LengthFilter(15))
        // Bundle.getBoolean returns false for a missing key, so add mode is the default only when
        // arguments itself is null.
        isAddMode = arguments?.getBoolean("key_add_or_edit") ?: true
        if (!isAddMode) {
            val srcTitle = arguments?.getString("key_src_title")
            val srcUrl = arguments?.getString("key_src_url")
            _binding?.etLinkTitle?.setText(srcTitle)
            _binding?.etLinkUrl?.setText(srcUrl)
            _binding?.tvTitle?.setText(R.string.article_link_title_edit)
        }


        _binding?.tvCancel?.setOnClickListener(this::onCancelClick)
        _binding?.tvConfirm?.setOnClickListener(this::onConfirmClick)

        // Safe here because _binding was just assigned above.
        activity?.let { KeyboardUtils.instance.postShowKeyboard(it, binding.etLinkTitle) }

        return _binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(v: View) {
        val title = _binding?.etLinkTitle?.text?.toString()
        val url = _binding?.etLinkUrl?.text?.toString()
        if (title.isNullOrEmpty()) {
            UserBanToast.showToast(requireContext(), R.string.article_link_title_empty_hint)
            return
        }
        if (url.isNullOrEmpty()) {
            UserBanToast.showToast(requireContext(), R.string.article_link_url_empty_hint)
            return
        }
        if (!isValidUrl(url)) {
            UserBanToast.showToast(requireContext(), R.string.article_link_url_error_hint)
            return
        }
        // Reached only after all three checks pass, and the dialog closes after emitting either
        // action.
        if (isAddMode) {
            viewModel.emitRequest(EditAction.SetLinkAction(title, url))
        } else {
            viewModel.emitRequest(EditAction.InsertLinkAction(title, url))
        }
        dismissAllowingStateLoss()
    }
}
