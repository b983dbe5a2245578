/*
 * Draws a post-list header row on one canvas, with no child views: a round avatar with a badge, a
 * nickname followed by organisation and medal icons and an optional post tag, a subtitle, and a
 * right-hand slot for a follow button, verification tag or scheduled-send button. bindData loads
 * images and texts and turns the optional pieces on or off. onDraw then works out every position
 * from the current width and draws the items in a fixed order. Touches go through a
 * TouchGestureDetector, which asks hitTest for the item under the finger and passes taps to onTap,
 * which forwards them to the ClickCallback.
 */
package com.meizu.galtanor.ui.list.optimize

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.color.colorOf
import app.image.AlignmentCalculator
import app.image.BaseLayoutItem
import app.image.ImageLoadDrawable
import app.image.ImageSize
import app.image.LayoutTarget
import app.image.Renderer
import app.image.RoundRectShape
import app.image.TextLayoutItem
import app.image.TouchGestureDetector
import app.util.getStringRes
import app.util2.ViewUtil
import com.meizu.myplusbase.utils.dimenPx as dimenSize
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dimenFloat
import com.meizu.myplusbase.utils.sp
import com.meizu.myplusbase.utils.dp
import com.cyderix.dreamcar.R

class PostListTopInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), TouchGestureDetector.TouchCallback {

    /**
     * Receives the taps that onTap resolves; a tap on the avatar or on the nickname both end in
     * onAvatarClick.
     */
    interface ClickCallback {
        fun onFollowClick()
        fun onAvatarClick()
        fun onVerifyClick()
        fun onScheduleClick()
        fun onMedalClick()
    }

    /**
     * Stays null until setClickCallback is called, and taps are dropped until then.
     */
    private var clickCallback: ClickCallback? = null
    private val avatarSize: Int = 40.dp

    /**
     * Label colours that updateFollowButton swaps between the unfollowed and followed states.
     */
    private val unfollowColor: Int = colorOf(R.color.white_90)
    private val followedColor: Int = colorOf(R.color.white_30)

    /**
     * Created only by updatePostState, so it stays null until the first non-empty post state
     * arrives; after that only its visibility changes.
     */
    private var postWidget: TextLayoutItem? = null      // 发帖状态
    private var verifyWidget: TextLayoutItem? = null     // 认证状态
    /**
     * Created on first use by showScheduleButton and kept afterwards; setScheduleOpen only toggles
     * its visibility.
     */
    private var scheduleButton: ScheduleDraftButton? = null // 定时发送

    /**
     * A square avatar, avatarSize on each side and clipped to a circle; its position is set once
     * in init and onMeasure reads its bottom edge.
     */
    private val avatarImage = ImageLoadDrawable(
        ImageSize.of(avatarSize, avatarSize),
        ImageLoadDrawable.ScaleType.CENTER_CROP,
        avatarSize,
        true,
        ImageLoadDrawable.ClipShape.CircleClip(),
        showPlaceholder = true,
        placeholdDrawableRes = R.drawable.icon_image_placehold
    )
    /**
     * The badge that onDraw pins to the avatar's bottom-right corner.
     */
    private val verifyIcon =
        ImageLoadDrawable(
            ImageSize.ofHeight(16.dp),
            ImageLoadDrawable.ScaleType.FIT_CENTER,
            Int.MIN_VALUE,
            true
        )
    private val medalIcon =
        ImageLoadDrawable(
            ImageSize.of(16.dp, 16.dp),
            ImageLoadDrawable.ScaleType.FIT_CENTER,
            avatarSize,
            true
        )
    private val organizeIcon =
        ImageLoadDrawable(
            ImageSize.ofHeight(16.dp),
            ImageLoadDrawable.ScaleType.FIT_CENTER,
            Int.MIN_VALUE,
            true
        )
    private val levelIcon =
        ImageLoadDrawable(
            ImageSize.ofHeight(dimenPx(R.dimen.convert_39px)),
            ImageLoadDrawable.ScaleType.FIT_CENTER,
            Int.MIN_VALUE,
            true
        )
    private val nicknameText = TextLayoutItem(
        sp(17f),
        colorOf(R.color.white_90),
        createMediumTypeface()
    )
    private val subtitleText = TextLayoutItem(sp(12f), colorOf(R.color.white_40))
    /**
     * minSize keeps the button at least 52dp by 28dp even when its label is short.
     */
    private val followButton = TextLayoutItem(sp(12f), unfollowColor, minSize = ImageSize(52.dp, 28.dp))
    private val widgetGroups = WidgetLayoutGroups()
    private val touchDispatcher = TouchGestureDetector(context)
    /**
     * Draws the button's border and, when unfollowed, its plus icon; updateFollowButton keeps its
     * followed flag in step.
     */
    private val followDrawable = FollowButtonDrawable(this)
    private val horizontalGap = dimenPx(R.dimen.convert_24px)
    private val verticalGap = dimenPx(R.dimen.convert_6px)
    private val smallGap = dimenPx(R.dimen.convert_12px)
    private val nicknameGap = dimenPx(R.dimen.convert_24px)
    /**
     * Used for the right-aligned slot and again when working out the text width budgets, so both
     * agree on the right edge.
     */
    private val rightMargin = dimenPx(R.dimen.convert_54px)
    /**
     * The list order is the hit priority: hitTest returns the first of these that contains the
     * touch, before it checks the verification tag or the schedule button.
     */
    private val touchTargets: List<LayoutTarget> = listOf(avatarImage, nicknameText, followButton, medalIcon)

    init {
        avatarImage.attachView(this)
        verifyIcon.attachView(this)
        medalIcon.attachView(this)
        organizeIcon.attachView(this)
        nicknameText.attachView(this)
        subtitleText.attachView(this)
        followButton.attachView(this)
        followButton.setRenderer(followDrawable)
        // This is the only place the avatar is positioned. Every other item in onDraw is laid out
        // relative to it.
        avatarImage.setLayoutPosition(dimenPx(R.dimen.galtanor_common_padding_horizon), 27.dp)
        touchDispatcher.setHandler(this)
        // widgets and margins are paired by index, with margins[i] being the gap before
        // widgets[i]: convert_18px before the organisation icon and nicknameGap before the medal.
        // The two lists must stay the same length, or layoutWidgets and measureWidgetsWidth throw.
        widgetGroups.widgets.add(organizeIcon)
        widgetGroups.widgets.add(medalIcon)
        widgetGroups.margins.add(dimenPx(R.dimen.convert_18px))
        widgetGroups.margins.add(nicknameGap)
    }

    /**
     * Falls back to Typeface.DEFAULT if creating the medium family throws.
     */
    fun createMediumTypeface(): Typeface {
        return try {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } catch (ignore: Exception) {
            Typeface.DEFAULT
        }
    }

    /**
     * An item with a zero width or height is skipped, so it cannot be hit. The lazily created
     * verification and schedule items are checked only after the fixed targets, and only once they
     * exist.
     */
    override fun hitTest(touchX: Float, touchY: Float): Any? {
        touchTargets.forEach {
            if (it.width != 0 &&
                it.height != 0 &&
                it.bounds.contains(touchX.toInt(), touchY.toInt())) {
                return it
            }
        }
        if (verifyWidget?.bounds?.contains(touchX.toInt(), touchY.toInt()) == true) {
            return verifyWidget
        }
        if (scheduleButton?.textWidget?.bounds?.contains(touchX.toInt(), touchY.toInt()) == true) {
            return scheduleButton?.textWidget
        }
        return null
    }

    /**
     * `when` matches obj by equality against each item. Because obj is non-null, the verifyWidget
     * and schedule branches can only match once those items have been created.
     */
    override fun onTap(touchX: Float, touchY: Float, obj: Any) {
        when (obj) {
            followButton -> {
                clickCallback?.onFollowClick()
            }
            avatarImage -> {
                clickCallback?.onAvatarClick()
            }
            nicknameText -> {
                clickCallback?.onAvatarClick()
            }
            medalIcon -> {
                clickCallback?.onMedalClick()
            }
            verifyWidget -> {
                clickCallback?.onVerifyClick()
            }
            scheduleButton?.textWidget -> {
                clickCallback?.onScheduleClick()
            }
        }
    }

    /**
     * Chains widgets to the right of started. For example, with the nickname's right edge at 200,
     * a 30-wide organisation icon with margin 18 lands at x 218 and moves the cursor to 248. A
     * medal with margin 24 then starts at 272.
     */
    fun layoutWidgets(
        started: BaseLayoutItem,
        widgets: List<BaseLayoutItem>,
        margins: List<Int>
    ) {
        if (widgets.size != margins.size) throw IllegalArgumentException()
        var hit = started.bounds.right
        for ((i, wid) in widgets.withIndex()) {
            // A zero-width widget keeps its old position and does not move the cursor, so the next
            // widget closes the gap.
            if (wid.width == 0) continue
            // Each widget is aligned vertically against the nickname text, not against the widget
            // before it.
            wid.setLayoutPosition(hit + margins[i], AlignmentCalculator.computeTopOffset(nicknameText, wid))
            hit = wid.bounds.right
        }
    }

    /**
     * Sums each visible widget's width plus its leading margin. For example, a 30-wide
     * organisation icon with margin 18 and a zero-width medal give 48.
     */
    fun measureWidgetsWidth(widgets: List<BaseLayoutItem>, margins: List<Int>): Int {
        if (widgets.size != margins.size) throw IllegalArgumentException()
        var width = 0
        for ((i, wid) in widgets.withIndex()) {
            if (wid.width == 0) continue
            width += (wid.width + margins[i])
        }
        return width
    }

    /**
     * Creates the button on first call and always shows it; bindData sets its text right after
     * this.
     */
    fun showScheduleButton() {
        if (scheduleButton == null) {
            scheduleButton = ScheduleDraftButton(this)
        }
        scheduleButton?.setScheduleOpen(true)
    }

    /**
     * Creates the post tag on first use, then only updates its text.
     */
    fun updatePostState(postState: String?) {
        if (postWidget == null) {
            postWidget = TextLayoutItem(dimenPx(R.dimen.convert_42px), colorOf(R.color.bbs_auto_black_color_90))
        }
        postWidget?.setText(postState)
    }

    /**
     * On first use, creates the padded verification tag with its rounded highlight renderer, then
     * only updates its text.
     */
    fun updateVerifyState(verifyState: String?) {
        if (verifyWidget == null) {
            verifyWidget = TextLayoutItem(dimenPx(R.dimen.convert_36px), Color.parseColor("#99FFFFFF"), padding = Rect(dimenPx(R.dimen.convert_18px), dimenPx(R.dimen.convert_9px), dimenPx(R.dimen.convert_18px), dimenPx(R.dimen.convert_9px)))
            verifyWidget?.setRenderer(RoundedHighlightDrawable())
        }
        verifyWidget?.setText(verifyState)
    }

    /**
     * Layout happens here as well as drawing, and the order matters. The right-slot items must be
     * sized before wrap reads their widths, the nickname must be placed before layoutWidgets
     * chains off it, and the widgets must be placed before the post tag reads organizeIcon's
     * bounds.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Pins the badge's right and bottom edges to the avatar's. With the 40dp avatar and the
        // 16dp-high badge, the badge's top sits 24dp below the avatar's top.
        verifyIcon.setLayoutPosition(
            avatarImage.bounds.left + (avatarImage.width - verifyIcon.width),
            avatarImage.bounds.top + (avatarImage.height - verifyIcon.height)
        )
        //订阅位置
        followButton.setLayoutPosition(
            width - rightMargin - followButton.width,
            AlignmentCalculator.computeTopOffset(avatarImage, followButton)
        )
        // 认证位置
        verifyWidget?.let { verifyView ->
            verifyView.setMaxWidth(width)
            // Right-aligned at the same x as the follow button, so the follow button, the
            // verification tag and the schedule text all share one slot.
            verifyView.setLayoutPosition(
                width - rightMargin - verifyView.width,
                AlignmentCalculator.computeTopOffset(avatarImage, verifyView)
            )
        }
        //定时发送布局
        scheduleButton?.let {
            // The width is capped before it is read for the right-aligned x.
            it.textWidget.setMaxWidth(width)
            it.textWidget.setLayoutPosition(
                width - rightMargin - it.textWidget.width,
                AlignmentCalculator.computeTopOffset(avatarImage, it.textWidget)
            )
            // The icon is placed inside the text widget's wide left padding, textSize in from its
            // left edge, and centred vertically on the text widget.
            it.iconWidget.setLayoutPosition(
                it.textWidget.bounds.left + it.textSize,
                AlignmentCalculator.computeTopOffset(it.textWidget, it.iconWidget)
            )
        }
        // 发帖布局
        postWidget?.setMaxWidth(width)

        // The right-slot width: the verification tag if it is visible, otherwise the schedule text
        // if that is visible, otherwise the follow button.
        val wrap = (verifyWidget?.takeIf { it.visibility == View.VISIBLE }?.width ?: scheduleButton?.takeIf { it.textWidget.visibility == View.VISIBLE }?.textWidget?.width ?: followButton.width)
        // The nickname row must leave room for whichever is wider, the post tag or the right slot.
        val nicknameReserved = maxOf(postWidget?.width ?: 0, wrap)
        // For example, with width 1000, avatar right 150, horizontalGap 24, widgets 48, reserved
        // 160, nicknameGap 24 and rightMargin 54, the nickname may use 540.
        val nicknameAvailable = width - avatarImage.bounds.right - horizontalGap - measureWidgetsWidth(widgetGroups.widgets, widgetGroups.margins) - nicknameReserved - nicknameGap - rightMargin
        // The subtitle row carries no icons or post tag, so it only reserves the right slot.
        val subtitleAvailable = width - avatarImage.bounds.right - horizontalGap - wrap - rightMargin
        nicknameText.setMaxWidth(nicknameAvailable)
        subtitleText.setMaxWidth(subtitleAvailable)
        // Centres the two text lines on the avatar. With an avatar height of 120 and text heights
        // of 50 and 36, the offset is 17. The nickname then moves up by half of verticalGap, and
        // the subtitle sits a full verticalGap below it.
        val offset = (avatarImage.height - (nicknameText.height + subtitleText.height)) / 2
        nicknameText.setLayoutPosition(
            avatarImage.bounds.right + horizontalGap,
            avatarImage.bounds.top + offset - verticalGap / 2
        )
        subtitleText.setLayoutPosition(
            nicknameText.bounds.left,
            nicknameText.bounds.bottom + verticalGap
        )
        // The organisation and medal icons follow the nickname. This has to run after the nickname
        // is positioned.
        layoutWidgets(nicknameText, widgetGroups.widgets, widgetGroups.margins)

        // The post tag is placed after the organize icon, so layoutWidgets has to run first. A
        // zero-width organize icon is skipped by layoutWidgets and keeps whatever bounds it
        // already had, so the tag then follows the nickname instead.
        postWidget?.let {
            // The post tag follows the organisation icon when that icon has a width, otherwise it
            // follows the nickname. In both cases it is offset by nicknameGap and aligned with the
            // nickname vertically.
            it.setLayoutPosition(
                (if (organizeIcon.width == 0) nicknameText.bounds.right else organizeIcon.bounds.right) + nicknameGap,
                AlignmentCalculator.computeTopOffset(nicknameText, it)
            )
        }
        // Items drawn later paint over earlier ones, so the badge overlaps the avatar.
        avatarImage.draw(canvas)
        verifyIcon.draw(canvas)
        organizeIcon.draw(canvas)
        medalIcon.draw(canvas)
        nicknameText.draw(canvas)
        subtitleText.draw(canvas)
        followButton.draw(canvas)
        verifyWidget?.draw(canvas)
        postWidget?.draw(canvas)
        scheduleButton?.drawButton(canvas)
    }

    /**
     * Takes the width from the spec as given and ignores the height spec; the height is the
     * avatar's bottom edge.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), avatarImage.bounds.bottom)
    }

    /**
     * Passes the aggregated visibility to the image drawables. The text items are not included.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        avatarImage.setDrawableVisible(isVisible)
        verifyIcon.setDrawableVisible(isVisible)
        organizeIcon.setDrawableVisible(isVisible)
        medalIcon.setDrawableVisible(isVisible)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Otherwise the detector decides, calling back into hitTest and onTap through the handler
        // set in init.
        if (event == null) return false
        return touchDispatcher.onTouchEvent(event)
    }

    fun setClickCallback(callback: ClickCallback) {
        clickCallback = callback
    }

    /**
     * Detaches the image-loading drawables from this view.
     */
    fun recycleImages() {
        avatarImage.detachView()
        levelIcon.detachView()
        medalIcon.detachView()
        verifyIcon.detachView()
        organizeIcon.detachView()
    }

    /**
     * Binds every field, then redraws once. The verification tag and the post tag are created only
     * when their text is non-empty; for null or empty text, an item that already exists is set to
     * GONE.
     */
    fun bindData(
        avatarIcon: Any?,
        verifyIcon: Any?,
        organizeIcon: Any?,
        nickname: String?,
        subtitle: String?,
        wearMedal: Any?,
        levelIcon: Any?,
        verifyState: String?,
        isFollow: Boolean,
        showFollow: Boolean,
        showPostState: String?,
        isDraftSchedule: Boolean,
        isScheduleFailed: Boolean
    ) {
        avatarImage.bindModel(avatarIcon)
        this.verifyIcon.bindModel(verifyIcon)
        this.organizeIcon.bindModel(organizeIcon)
        medalIcon.bindModel(wearMedal)

        nicknameText.setText(nickname)
        subtitleText.setText(subtitle)

        if (verifyState.isNullOrEmpty()) {
            verifyWidget?.visibility = View.GONE
        } else {
            verifyWidget?.visibility = View.VISIBLE
            updateVerifyState(verifyState)
        }

        if (showPostState.isNullOrEmpty()) {
            postWidget?.visibility = View.GONE
        } else {
            postWidget?.visibility = View.VISIBLE
            updatePostState(showPostState)
        }

        // A draft schedule shows the button with the failure text or the send text; otherwise an
        // existing button is hidden.
        if (isDraftSchedule) {
            this.showScheduleButton()
            if (isScheduleFailed) {
                scheduleButton?.setScheduleText(getStringRes(R.string.schedule_failure))
            } else {
                scheduleButton?.setScheduleText(getStringRes(R.string.send_schedule))
            }
        } else {
            scheduleButton?.setScheduleOpen(false)
        }

        // Passes false because the invalidate call below already covers this change.
        updateFollowButton(isFollow, showFollow, false)
        invalidate()
    }

    /**
     * Sets the label, colour, padding and renderer state for each follow state. A hidden button is
     * set to GONE without changing its text. Redraws only if invalidate is true.
     */
    fun updateFollowButton(follow: Boolean, showFollow: Boolean, invalidate: Boolean) {
        if (showFollow) {
            followButton.visibility = View.VISIBLE
            if (follow) {
                // The followed state has no padding. The unfollowed state gets left padding so the
                // label clears the plus icon that FollowButtonDrawable draws at the left.
                followButton.setPadding(Rect())
                followButton.setTextColor(followedColor)
                followButton.setText("已关注")
            } else {
                followButton.setPadding(Rect(dimenPx(R.dimen.convert_18px), 0, 0, 0))
                followButton.setTextColor(unfollowColor)
                followButton.setText("关注")
            }
            followDrawable.setFollowed(follow)
        } else {
            followButton.visibility = View.GONE
        }
        if (invalidate) {
            invalidate()
        }
    }

    /**
     * Two lists paired by index that must stay the same length; see init.
     */
    class WidgetLayoutGroups {
        val widgets: MutableList<BaseLayoutItem> = ArrayList()
        val margins: MutableList<Int> = ArrayList()
    }

    class FollowButtonDrawable(val view: View) : Renderer {
        private val bounds = RectF()
        private val borderColor = view.colorOf(R.color.white_30)
        private val followedBorderColor = view.colorOf(R.color.white_10)
        private val shadowColor = view.colorOf(R.color.bbs_auto_black_color_3)
        private val strokeWidth = dimenSize(R.dimen.convert_3px).toFloat()
        private val cornerRadius = dimenSize(R.dimen.convert_3px).toFloat()
        private var plusIcon = ContextCompat.getDrawable(view.context, R.drawable.icon_follow_plus)
        private var followed = false
        /**
         * The paint is shared, so style, stroke width and colour are set on every call.
         */
        override fun draw(canvas: Canvas, location: Rect, sharePaint: Paint) {
            bounds.set(location)
            if (followed) {
                sharePaint.setStyle(Paint.Style.STROKE)
                sharePaint.setStrokeWidth(strokeWidth)
                sharePaint.setColor(followedBorderColor)
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, sharePaint)
            } else {
                sharePaint.setStrokeWidth(strokeWidth)
                sharePaint.setStyle(Paint.Style.STROKE)
                sharePaint.setColor(borderColor)
                // Insets the rect by half the stroke width so the unfollowed border is drawn fully
                // inside the button.
                val insetHalfW = strokeWidth / 2f
                bounds.inset(insetHalfW, insetHalfW)
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, sharePaint)

                val ll = bounds.left + dimenSize(R.dimen.convert_12px)
                // Centres the 16dp plus icon vertically. For a 28dp-high rect, its top sits 6dp
                // below the rect's top, and it starts convert_12px in from the left.
                val tt = bounds.top + (bounds.bottom - bounds.top - 16.dp) / 2.0f
                val rr = ll + 16.dp
                val bb = tt + 16.dp
                plusIcon?.setBounds(ll.toInt(), tt.toInt(), rr.toInt(), bb.toInt())
                plusIcon?.draw(canvas)
            }
        }

        fun setFollowed(follow: Boolean) {
            this.followed = follow
        }
    }

    /**
     * An icon and a padded text pill that PostListTopInfoView lays out and draws together; the
     * icon sits inside the pill's left padding.
     */
    class ScheduleDraftButton(view: View) {
        val iconSize = dimenSize(R.dimen.convert_54px)
        val textSize = dimenSize(R.dimen.convert_36px)
        val iconWidget = ImageLoadDrawable(
            ImageSize.of(iconSize, iconSize),
            ImageLoadDrawable.ScaleType.CENTER_CROP,
            Int.MIN_VALUE,
            false
        )
        /**
         * The typeface is null when the view is not a PostListTopInfoView. The large left padding
         * leaves room for the icon.
         */
        val textWidget = TextLayoutItem(dimenSize(R.dimen.convert_39px), Color.parseColor("#9DA1A6"), typeface = (view as? PostListTopInfoView)?.createMediumTypeface(), minSize = null, padding = Rect(dimenSize(R.dimen.convert_96px), dimenSize(R.dimen.convert_21px), dimenSize(R.dimen.convert_36px), dimenSize(R.dimen.convert_21px)))

        init {
            textWidget.setRenderer(RoundRectShape(view.colorOf(R.color.bbs_draft_item_content_bg), dimenFloat(R.dimen.convert_48px)))
            iconWidget.attachView(view)
            textWidget.attachView(view)
            // The draft icon is bound once, when the button is created.
            iconWidget.bindModel(R.drawable.galtanor_ic_list_draft_btn)
        }

        fun drawButton(canvas: Canvas) {
            textWidget.draw(canvas)
            iconWidget.draw(canvas)
        }

        /**
         * Shows or hides the icon and the text together.
         */
        fun setScheduleOpen(open: Boolean) {
            if (open) {
                iconWidget.visibility = VISIBLE
                textWidget.visibility = VISIBLE
            } else {
                iconWidget.visibility = GONE
                textWidget.visibility = GONE
            }
        }

        /**
         * Calls setText only when the text has changed.
         */
        fun setScheduleText(text: String) {
            if (textWidget.text != text) {
                textWidget.setText(text)
            }
        }
    }

    /**
     * Fills a rounded rect behind the verification tag with a fixed colour.
     */
    class RoundedHighlightDrawable : Renderer {
        private val clipPath = Path()
        private val lastBounds = Rect()
        private val cornerRadius = dimenFloat(R.dimen.convert_6px)
        private val fillColor = Color.parseColor("#1AFFFFFF")
        override fun draw(canvas: Canvas, location: Rect, sharePaint: Paint) {
            // rebuild the path only when the bounds change
            if (lastBounds != location) {
                lastBounds.set(location)
                clipPath.reset()
                // The eight values are the x and y radii for each of the four corners, all set to
                // the same cornerRadius.
                clipPath.addRoundRect(
                    lastBounds.left.toFloat(),
                    lastBounds.top.toFloat(),
                    lastBounds.right.toFloat(),
                    lastBounds.bottom.toFloat(),
                    floatArrayOf(
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius
                    ),
                    Path.Direction.CW
                )
            }
            // Sets only the colour on the shared paint; the cached path is reused while the bounds
            // stay the same.
            sharePaint.setColor(fillColor)
            canvas.drawPath(clipPath, sharePaint)
        }
    }
}
