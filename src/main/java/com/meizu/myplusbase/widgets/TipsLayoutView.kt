/*
 * TipsLayoutView is a full-size overlay that shows either a loading indicator or a message panel
 * with an icon, text and an optional reload button. The panel and the indicator each live in a
 * ViewStub inside the layout inflated in init. They are wrapped by sections that inflate their
 * stub on the first show() and cache the result. Layout type and near-on-top settings are read
 * only at that first inflation, so they must be set before it. The message methods make the
 * overlay visible, hide the loading section, then fill the content section, while showLoading does
 * the reverse.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Px

import com.meizu.common.widget.LoadingView
import com.meizu.myplusbase.R
import app.color.colorOf
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.ServerCodes
import com.meizu.myplusbase.utils.dimenPx as dimenOf
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.setTopMargin

import app.util2.getBoundsOnScreen
import app.util2.setGone
import app.util2.setVisible

open class TipsLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The sections look up their stubs through this parent, so they can only be shown after the
     * inflate in init has added the stubs.
     */
    private val mContent = ContentSection(this)
    private val mLoading = LoadingSection(this)

    init {
        View.inflate(context, R.layout.score_app_loading2, this)

        // These defaults match the attribute defaults, so a view declared without the attributes
        // gets layout type 2 and a visible icon.
        var view_nearOnTop = false
        var layoutType = 2
        var show = true
        context.obtainStyledAttributes(attrs, R.styleable.TipsLayoutView).run {
            view_nearOnTop = getBoolean(R.styleable.TipsLayoutView_view_nearOnTop, false)
            layoutType = getInteger(R.styleable.TipsLayoutView_view_layoutType, 2)
            show = getBoolean(R.styleable.TipsLayoutView_show_content, true)
            recycle()
        }

        // Both sections receive the settings before anything is inflated, because bindViews reads
        // the layout type only once.
        mContent.setNearOnTop(view_nearOnTop)
        mLoading.setNearOnTop(view_nearOnTop)
        mContent.setLayoutType2(layoutType)
        mLoading.setLayoutType2(layoutType)
        // Passing false makes ContentSection hide the icon and move the text up when it binds its
        // views.
        mContent.setShown(show)

        // The primary color is applied only when no background was set in XML.
        if (background == null) {
            setBackgroundColor(colorOf(this, R.color.color_primary))
        }
        // Being clickable makes the overlay consume touches, so views underneath don't react while
        // a tip is shown.
        isClickable = true
    }

    fun show() {
        if (visibility != View.VISIBLE) visibility = View.VISIBLE
    }

    /**
     * The loading section is hidden as well, so a later show() for a message does not reveal a
     * stale spinner.
     */
    fun hide() {
        mLoading.hide()
        visibility = View.GONE
    }

    fun hideLoading() = hide()

    fun hideTips() = hide()

    /**
     * This returns without ever calling block if the content section has not been inflated yet.
     * Otherwise the listener removes itself, so block runs once with the text view's screen
     * bounds, and returning false cancels that one draw pass.
     */
    fun runAfterPreDraw(block: (Rect) -> Unit) {
        val tv = mContent.getTextView() ?: return
        tv.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (tv.viewTreeObserver.isAlive) tv.viewTreeObserver.removeOnPreDrawListener(this)
                block(tv.getBoundsOnScreen())
                return false
            }
        })
    }

    /**
     * The calls are null-safe, so this only affects views already inflated by an earlier show of
     * the content section.
     */
    fun applyMargins() {
        mContent.getIconView()?.setTopMargin(0)
        mContent.getTextView()?.setTopMargin(dimenOf(R.dimen.score_appbox_loading_textViewMarginTop))
        mContent.getReloadButton()?.setTopMargin(dimenOf(R.dimen.score_appbox_btn_msg_reload_bottom))
    }

    /**
     * 加载中页面
     */
    open fun showLoading() {
        // The content is hidden before the loading indicator is shown, so only one of the two
        // sections is visible at a time.
        show()
        mContent.hide()
        mLoading.showLoadingView()
    }

    /**
     * 显示空数据空间
     */
    open fun showEmptyContent(message: String? = null, resIcon: Int? = null) {
        show()
        mLoading.hide()
        // A null message falls back to the default empty string resource, and a null icon falls
        // back to the empty-comment drawable.
        if (message == null) {
            mContent.setTextAndIcon(R.string.score_loading_mag_content_empty, resIcon ?: R.drawable.score_appbox_empty_comment)
        } else {
            mContent.setMessageAndIcon(message, resIcon ?: R.drawable.score_appbox_empty_comment)
        }
        mContent.setReloadButton(false)
    }

    fun showEmpty() = showEmptyContent()

    open fun showText(message: String) {
        show()
        mLoading.hide()
        mContent.setMessageAndIcon(message, R.drawable.score_appbox_empty_message)
        mContent.setReloadButton(false)
    }

    open fun showTextWithIcon(message: String, resIcon: Int) {
        show()
        mLoading.hide()
        mContent.setMessageAndIcon(message, resIcon)
        mContent.setReloadButton(false)
    }

    /**
     * 判断网络错误,接口返回的错误
     */
    open fun showNetTypeError(res: Resource<*>, isLoadingContent: Boolean = true, callback: () -> Unit) {
        // Network failures and codes in busyTypes get a reload button, and any other error shows
        // its message as plain text without retry. For example, with a busy code, clicking reload
        // first shows loading when isLoadingContent is true, then runs callback, and the listener
        // then clears itself.
        if (res.isNetworkFailure) {
            showNetworkError {
                if (isLoadingContent) showLoading()
                callback()
            }
        } else if (ServerCodes.busyTypes.contains(res.code)) {
            showServerBusy {
                if (isLoadingContent) showLoading()
                callback()
            }
        } else {
            showText(res.message ?: "服务器繁忙")
        }
    }

    fun showError(res: Resource<*>, callback: () -> Unit) = showNetTypeError(res, true, callback)

    fun showErrorWithRetry(res: Resource<*>, callback: () -> Unit) = showNetTypeError(res, true, callback)

    /**
     * 网络错误
     */
    open fun showNetworkError(onReloadClicked: (() -> Unit)?) {
        show()
        mLoading.hide()
        mContent.setTextAndIcon(R.string.score_no_net_msg, R.drawable.score_appbox_no_net)
        mContent.setReloadButton(true, R.string.score_appbox_btn_msg_reload)
        // A null callback leaves whatever listener the reload button currently has.
        onReloadClicked?.also {
            mContent.setReloadClick(it)
        }
    }

    /**
     * 搜索 空列表
     */
    open fun showNoSearchResult(message: String? = null, resIcon: Int? = null) {
        show()
        mLoading.hide()
        if (message == null) {
            mContent.setTextAndIcon(R.string.no_search_result, resIcon ?: R.drawable.score_appbox_empty_message)
        } else {
            mContent.setMessageAndIcon(message, resIcon ?: R.drawable.score_appbox_empty_message)
        }
        mContent.setReloadButton(false)
    }

    /**
     * 服务器繁忙
     */
    open fun showServerBusy(onReloadClicked: (() -> Unit)?) {
        show()
        mLoading.hide()
        mContent.setTextAndIcon(R.string.score_ser_busy_msg, R.drawable.score_appbox_no_net)
        mContent.setReloadButton(true, R.string.score_appbox_btn_msg_reload)
        onReloadClicked?.also {
            mContent.setReloadClick(it)
        }
    }

    /**
     * This only changes views that have not been inflated yet, since bindViews applies the type
     * once.
     */
    fun setLayoutType(type: Int) {
        mContent.setLayoutType2(type)
        mLoading.setLayoutType2(type)
    }

    fun setViewNearOnTop(nearOnTop: Boolean) {
        mContent.setNearOnTop(nearOnTop)
        mLoading.setNearOnTop(nearOnTop)
    }

    /**
     * This has no effect before the content section has been inflated.
     */
    open fun setImageMarginTop(@Px top_px: Int) {
        mContent.getIconView()?.setTopMargin(top_px)
    }

    fun getReloadButtonView(): View? = mContent.getReloadButton()

    companion object

    // loading view
    class LoadingSection(parent: ViewGroup) : SectionBase(parent) {

        /**
         * The id names a ViewStub in the overlay layout, not a layout resource.
         */
        override fun getLayoutId() = R.id.score_layout_tips_loading
        private var loadingView: LoadingView? = null

        /**
         * This is called only when nearOnTop is set, and only after bindViews, so loadingView is
         * already bound here.
         */
        override fun onInflated(root: View) {
            super.onInflated(root)
            (loadingView?.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = 0
            loadingView?.requestLayout()
        }

        /**
         * The LoadingView's own visibility is switched separately in showLoadingView, so it is set
         * to gone here as well.
         */
        override fun hide() {
            super.hide()
            loadingView?.also {
                it.setGone()
            }
        }

        override fun bindViews(root: View, layoutType: Int) {
            loadingView = root.findViewById(R.id.app_loading_view)
            // Layout type 3 centers the spinner horizontally and pushes it down by a fixed top
            // margin, while other types keep the XML layout.
            if (layoutType == 3) {
                (loadingView?.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER_HORIZONTAL
                loadingView?.setTopMargin(dimenPx(R.dimen.score_appbox_top_loading_viewMarginTop))
            }
        }

        // for TipsLayoutView
        fun showLoadingView() {
            show()
            loadingView?.also {
                it.setVisible()
            }
        }
    }

    /**
     * 空数据,网络错误,服务器繁忙 显示区域
     */
    class ContentSection(parent: ViewGroup) : SectionBase(parent) {

        override fun getLayoutId() = R.id.score_layout_tips_content

        private var mTextView: TextView? = null
        private var mImageView: ImageView? = null
        private var reload_button: TextView? = null

        fun getTextView() = mTextView
        fun getIconView() = mImageView
        fun getReloadButton() = reload_button

        /**
         * The listener clears itself after running, so each setReloadClick serves one click, and
         * every error screen must register its callback again.
         */
        fun setReloadClick(onClick: () -> Unit) {
            reload_button?.setOnClickListener {
                onClick()
                clearReloadClick()
            }
        }

        fun clearReloadClick() {
            reload_button?.setOnClickListener(null)
        }

        // for TipsLayoutView
        fun setReloadButton(visibility: Boolean, txtRes: Int? = null) {
            if (visibility) {
                reload_button?.also {
                    it.setVisible()
                }
                txtRes?.also { getReloadButton()?.setText(txtRes) }
            } else {
                reload_button?.also {
                    it.setGone()
                }
            }
        }

        /**
         * show() inflates the stub on first use, so the text and image views are bound before they
         * are set.
         */
        fun setTextAndIcon(textRes: Int, iconRes: Int) {
            show()
            mTextView?.setText(textRes)
            mImageView?.setImageResource(iconRes)
        }

        fun setMessageAndIcon(message: String, iconRes: Int) {
            show()
            mTextView?.setText(message)
            mImageView?.setImageResource(iconRes)
        }

        override fun onInflated(root: View) {}

        override fun bindViews(root: View, layoutType: Int) {
            mTextView = root.findViewById(R.id.com_msg_content)
            mImageView = root.findViewById(R.id.score_base_iv_error)
            reload_button = root.findViewById(R.id.btn_msg_reload)
            // A layout type outside 0 to 3 leaves the icon's margin from XML.
            mImageView?.also {
                // top offset of the icon depends on the layout type
                when (layoutType) {
                    0 -> it.setTopMargin(dimenPx(R.dimen.score_plus_top_iv_error_top))
                    1 -> it.setTopMargin(dimenPx(R.dimen.score_top_iv_error_top))
                    2 -> it.setTopMargin(dimenPx(R.dimen.score_appbox_iv_error_top))
                    3 -> it.setTopMargin(dimenPx(R.dimen.score_guild_iv_error_top))
                }
            }

            // With the icon hidden, the text takes its own top margin so the panel keeps a similar
            // offset.
            if (!getShown()) {
                mImageView?.also {
                    it.setGone()
                }
                mTextView?.also {
                    it.setTopMargin(dimenPx(R.dimen.score_appbox_icon_top))
                }
            }
        }
    }

    /**
     * A SectionBase owns one lazily inflated ViewStub. Before the first show(), hide() does
     * nothing and the getters of its subclasses return null.
     */
    abstract class SectionBase(private val parent: ViewGroup) {

        protected abstract fun getLayoutId(): Int

        private var inflatedView: View? = null

        private var nearOnTop: Boolean = false
        fun setNearOnTop(boo: Boolean) {
            nearOnTop = boo
        }

        private var layoutType: Int = 0
        fun setLayoutType2(layoutType: Int) {
            this.layoutType = layoutType
        }

        protected abstract fun bindViews(root: View, layoutType: Int)

        private var shown = true

        fun setShown(yes: Boolean) {
            shown = yes
        }

        fun getShown() = shown

        fun show() {
            if (inflatedView != null) {
                inflatedView?.setVisible()
            } else {
                // ViewStub.inflate replaces the stub in the hierarchy, so it works only once,
                // which is why the root is cached. The !! throws if the parent has no view with
                // this id.
                val root = parent.findViewById<ViewStub>(getLayoutId())!!.inflate()
                inflatedView = root
                bindViews(root, layoutType)
                // The near-on-top adjustment runs after bindViews, so it can override the margins
                // bindViews just set.
                if (nearOnTop) onInflated(root)
            }
        }

        protected open fun onInflated(root: View) {}

        open fun hide() {
            inflatedView?.also {
                it.setGone()
            }
        }
    }

}
