/*
 * Horizontal row made of a subtitle and six text buttons, whose taps are forwarded to one
 * ActionClickListener. bindData chooses between the post buttons and the draft buttons and writes
 * the counts without animation. updateLikeState and updateCollectState are for live changes and
 * may pulse their button. Each button keeps its label resource in its tag, so setCount can fall
 * back to the label when there is no count.
 */
package com.meizu.myplus.ui.list.optimize

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyderix.dreamcar.R

/**
 * The row under a post in a list: the post time, then comment, like and collect counts and share;
 * a draft shows edit and delete instead of the counts.
 */
class PostListActionBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ActionClickListener {
        fun onCommentClick()
        fun onEditClick()
        fun onShareClick()
        fun onLikeClick()
        fun onCollectClick()
        fun onDeleteClick()
    }

    /**
     * While this is null, taps on the buttons do nothing.
     */
    private var clickCallback: ActionClickListener? = null

    private val subtitleText = TextView(context)
    /**
     * These field initializers run before init, so every button already exists when init adds them
     * to the row.
     */
    private val commentButton = createButton(R.string.post_action_comment)
    private val likeButton = createButton(R.string.post_action_like)
    private val collectButton = createButton(R.string.post_action_collect)
    private val shareButton = createButton(R.string.post_action_share)
    private val editButton = createButton(R.string.post_action_edit)
    private val deleteButton = createButton(R.string.post_action_delete)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        subtitleText.setTextColor(ContextCompat.getColor(context, R.color.white_40))
        // Width 0 with weight 1 lets the subtitle take all the width the buttons leave, which
        // pushes the buttons to the end of the row.
        addView(subtitleText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Children are added in this order, so a draft shows edit then delete, and a post shows
        // comment, like, collect and share.
        listOf(editButton, deleteButton, commentButton, likeButton, collectButton, shareButton).forEach { addView(it) }
        commentButton.setOnClickListener { clickCallback?.onCommentClick() }
        likeButton.setOnClickListener { clickCallback?.onLikeClick() }
        collectButton.setOnClickListener { clickCallback?.onCollectClick() }
        shareButton.setOnClickListener { clickCallback?.onShareClick() }
        editButton.setOnClickListener { clickCallback?.onEditClick() }
        deleteButton.setOnClickListener { clickCallback?.onDeleteClick() }
    }

    private fun createButton(labelRes: Int): TextView = TextView(context).apply {
        // setCount reads this back as an Int, so the tag must remain the label resource id.
        tag = labelRes
        gravity = Gravity.CENTER
        // 8 dp converted to pixels; at density 3 that is 24 px on each side.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setTextColor(ContextCompat.getColor(context, R.color.white_90))
        text = context.getString(labelRes)
    }

    fun setClickCallback(callback: ActionClickListener?) {
        clickCallback = callback
    }

    /**
     * Shows a post's counts, or for a draft only the edit and delete buttons.
     */
    fun bindData(
        subtitle: String?,
        commentCount: String,
        likeCount: String,
        isLiked: Boolean,
        showedDraft: Boolean,
        collectCount: String,
        isCollected: Boolean
    ) {
        subtitleText.text = subtitle
        val postButtons = if (showedDraft) View.GONE else View.VISIBLE
        commentButton.visibility = postButtons
        likeButton.visibility = postButtons
        collectButton.visibility = postButtons
        shareButton.visibility = postButtons
        editButton.visibility = if (showedDraft) View.VISIBLE else View.GONE
        deleteButton.visibility = if (showedDraft) View.VISIBLE else View.GONE
        setCount(commentButton, commentCount)
        // canTrigger false keeps a rebind, for example of a recycled row, from pulsing a button
        // that is already liked or collected.
        updateLikeState(isLiked, likeCount, canTrigger = false)
        updateCollectState(isCollected, collectCount, canTrigger = false)
    }

    /**
     * [canTrigger] plays the short pulse that marks a change made by the user.
     */
    fun updateLikeState(isLiked: Boolean, count: String, canTrigger: Boolean = true) {
        likeButton.isSelected = isLiked
        setCount(likeButton, count)
        // Only the liked state pulses; an unlike updates without animation.
        if (canTrigger && isLiked) pulse(likeButton)
    }

    fun updateCollectState(isCollected: Boolean, count: String, canTrigger: Boolean = true) {
        collectButton.isSelected = isCollected
        setCount(collectButton, count)
        if (canTrigger && isCollected) pulse(collectButton)
    }

    /**
     * bindData sets this button back to visible for every item that is not a draft, so call this
     * after bindData.
     */
    fun setLikeButtonVisible(visible: Boolean) {
        likeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A count of "0" or an empty one shows the button's label instead.
     */
    private fun setCount(button: TextView, count: String) {
        // For example, "0" on the like button shows the like label, while "12" shows 12.
        button.text = if (count.isEmpty() || count == "0") context.getString(button.tag as Int) else count
    }

    private fun pulse(view: View) {
        // Grows to 1.2 times its size in 120 ms, then the end action shrinks it back over another
        // 120 ms, 240 ms in all.
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(120L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(120L).start()
        }.start()
    }
}
