/*
 * Shows a row of formatting icons that mirrors the editor's current StyleFlags and turns each tap
 * into an EditAction request for the shared ArticleEditViewModel. Each click reads the latest
 * flags and asks for the opposite state. The icon tints change only when the view model publishes
 * new flags through stateLiveData. The bar's height animates open in onViewCreated.
 * reverseAnimation plays that same animator backwards and then removes the fragment, so it does
 * nothing until onViewCreated has stored the animator.
 */
package com.meizu.galtanor.ui.edit.article

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import app.banner.ViewAnimUtils
import app.util.getApplication
import com.meizu.galtanor.databinding.GaltanorFragmentArticleBarBinding
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.meizu.myplusbase.utils.dimenPx as dimenToPx
import com.cyderix.dreamcar.R
import editor.model.EditAction
import editor.model.ParagraphType
import editor.model.StyleFlags

class ArticleBarFragment : BaseUiComponentFragment() {

    /**
     * Null until onCreateView runs. Every use goes through a safe call except the !! in
     * onViewCreated.
     */
    private var binding: GaltanorFragmentArticleBarBinding? = null

    /**
     * Resolves the view model from the activity's ViewModelStore and default factory, so the
     * instance is scoped to the activity rather than to this fragment. Resolving it before the
     * fragment is attached throws inside requireActivity.
     */
    private val viewModelLazy: Lazy<ArticleEditViewModel> = createViewModelLazy(
        ArticleEditViewModel::class,
        { ViewModelStoreProvider(this).invoke() },
        factoryProducer = { ViewModelFactoryProvider(this).invoke() }
    )

    private val viewModel: ArticleEditViewModel
        get() = viewModelLazy.value

    /**
     * Holds the open animation started in onViewCreated. While it is null, reverseAnimation
     * neither animates nor removes the bar.
     */
    private var animator: ValueAnimator? = null

    /**
     * Read through the application context when the fragment is constructed, so it does not depend
     * on the fragment being attached.
     */
    private val highlightColor = ContextCompat.getColor(getApplication(), R.color.my_plus_theme_color)

    /**
     * Seven flags each tint one icon. The divider and link icons are never tinted.
     */
    private fun applyHighlightState(flags: StyleFlags) {
        setIconHighlighted(flags.h1Type, binding?.ivEditH1)
        setIconHighlighted(flags.h2Type, binding?.ivEditH2)
        setIconHighlighted(flags.h3Type, binding?.ivEditH3)
        setIconHighlighted(flags.bold, binding?.ivEditBold)
        setIconHighlighted(flags.italic, binding?.ivEditItalic)
        setIconHighlighted(flags.quote, binding?.ivEditQuote)
        setIconHighlighted(flags.delete, binding?.ivEditDelete)
    }

    /**
     * Throws if stateLiveData has no value yet. If h1Type is true, this sends
     * SetParagraphTypeAction(H1, enable = false); the icon keeps its tint until the view model
     * posts new flags.
     */
    private fun onH1Clicked(view: View) {
        val flags = viewModel.stateLiveData.value!!
        viewModel.emitRequest(
            EditAction.SetParagraphTypeAction(
                type = ParagraphType.H1,
                enable = !flags.h1Type
            )
        )
    }

    private fun onH2Clicked(view: View) {
        val flags = viewModel.stateLiveData.value!!
        viewModel.emitRequest(
            EditAction.SetParagraphTypeAction(
                type = ParagraphType.H2,
                enable = !flags.h2Type
            )
        )
    }

    private fun onH3Clicked(view: View) {
        val flags = viewModel.stateLiveData.value!!
        viewModel.emitRequest(
            EditAction.SetParagraphTypeAction(
                type = ParagraphType.H3,
                enable = !flags.h3Type
            )
        )
    }

    /**
     * Same toggle pattern as the heading clicks, but the request is EnableFlagAction driven by the
     * bold flag.
     */
    private fun onBoldClicked(view: View) {
        val flags = viewModel.stateLiveData.value!!
        viewModel.emitRequest(
            EditAction.EnableFlagAction(
                enable = !flags.bold
            )
        )

    }

    private fun onItalicClicked(view: View) {
        val flags = viewModel.stateLiveData.value!!
        viewModel.emitRequest(
            EditAction.EnableOptionAction(
                enable = !flags.italic
            )
        )
    }

    private fun onQuoteClicked(view: View) {
        val flags = viewModel.stateLiveData.value!!
        viewModel.emitRequest(
            EditAction.EnableToggleAction(
                enable = !flags.quote
            )
        )
    }

    private fun onDeleteClicked(view: View) {
        val flags = viewModel.stateLiveData.value!!
        viewModel.emitRequest(
            EditAction.EnableSwitchAction(
                enable = !flags.delete
            )
        )
    }

    /**
     * Sends a ResetAction without reading any flags, so it does not need a state to be present.
     */
    private fun onDividerClicked(view: View) {
        viewModel.emitRequest(EditAction.ResetAction())
    }

    // Plays the enter animation backwards and calls removeSelf() once it ends.
    fun reverseAnimation() {
        // Drops listeners added by an earlier call, so repeated calls do not stack several removal
        // callbacks.
        animator?.removeAllListeners()
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Android also calls onAnimationEnd after a cancel, so a cancelled reverse still
            // removes the bar.
            override fun onAnimationEnd(animation: Animator) {
                removeSelf()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        animator?.addListener(listener)
        animator?.reverse()
    }

    /**
     * Takes this bar out of the container it was added to.
     */
    private fun removeSelf() {
        // Skips the removal once the fragment is no longer added, for example when an end callback
        // fires again.
        if (!isAdded) return
        // Allowing state loss lets the removal run even after the activity has saved its state;
        // such a removal may not survive a restore.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private fun bindClickListeners() {
        // Bound to the view's lifecycle, so tinting stops when the view is destroyed. LiveData
        // hands an active observer its current value, so the icons match existing flags from the
        // start.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            applyHighlightState(it)
        }
        binding?.ivEditH1?.setOnClickListener(::onH1Clicked)
        binding?.ivEditH2?.setOnClickListener(::onH2Clicked)
        binding?.ivEditH3?.setOnClickListener(::onH3Clicked)
        binding?.ivEditBold?.setOnClickListener(::onBoldClicked)
        binding?.ivEditItalic?.setOnClickListener(::onItalicClicked)
        binding?.ivEditQuote?.setOnClickListener(::onQuoteClicked)
        binding?.ivEditDelete?.setOnClickListener(::onDeleteClicked)
        binding?.ivEditDivider?.setOnClickListener(::onDividerClicked)
        // The link icon opens a dialog instead of sending a request to the view model.
        binding?.ivEditLink?.setOnClickListener(::onLinkClicked)
    }

    private fun setIconHighlighted(highlight: Boolean, ivIcon: ImageView?) {
        if (highlight) {
            ivIcon?.setColorFilter(highlightColor)
        } else {
            ivIcon?.clearColorFilter()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = GaltanorFragmentArticleBarBinding.inflate(inflater, container, false)
        bindClickListeners()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root: HorizontalScrollView = binding!!.root
        // The helper's result is nullable. When it is null, nothing animates and the field stays
        // null.
        val heightAnimator = ViewAnimUtils.createHeightAnimator(root, dimenToPx(R.dimen.convert_132px))
        animator = heightAnimator
        heightAnimator?.start()
    }

    private fun onLinkClicked(view: View) {
        ArticleLinkEditDialog.Factory.newInstance(true).show(parentFragmentManager)
    }

}
