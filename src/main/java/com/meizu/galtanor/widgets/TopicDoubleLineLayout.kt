/*
 * Builds a horizontally scrolling block of topic chips from a list of TopicsItemData. bindTopics
 * is the entry point: it hides the view for an empty list, otherwise inflates the inner layout
 * once, clears both rows, sizes them for the chosen TopicScene and hands each topic to
 * addTopicView. addTopicView builds one styled ExtendedTextView per topic and appends it to the
 * given row, wiring its click to the stored callback.
 */
package com.meizu.galtanor.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.color.colorOf
import app.util2.ViewUtil
import app.util2.setGone
import app.util2.setVisible
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dimenFloat as dimenPxF
import com.meizu.myplusbase.utils.setLayoutHeight
import com.meizu.myplusbase.widgets.ExtendedTextView
import com.cyderix.dreamcar.R

class TopicDoubleLineLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    HorizontalScrollView(context,attributeSet) {

    /**
     * Chooses chip text, height and background in addTopicView and the row height in bindTopics;
     * any value other than CIRCLE_DETAIL and HOME_FOLLOWS takes the HOME_SQUARE branch.
     */
    enum class TopicScene{
        CIRCLE_DETAIL,//圈子详情
        HOME_FOLLOWS,//首页关注动态
        HOME_SQUARE//首页广场动态
    }

    /**
     * Guards the one-time inflation so repeated bindTopics calls do not add a second copy of the
     * layout.
     */
    private var inflated: Boolean = false

    fun ensureInflated() {
        if (!inflated) {
            inflated = true
            // Attaches the inflated layout as this view's child; the rows read by parent1 and
            // parent2 only exist after this.
            LayoutInflater.from(context).inflate(R.layout.galtanor_widget_circle_relative_topic_layout, this, true)
        }
    }

    /**
     * Looked up on first access and cached; the !! throws if that first access comes before
     * ensureInflated, and NONE skips locking, so it is only touched from the UI thread.
     */
    private val parent1: LinearLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<LinearLayout>(R.id.ll_parent1)!!
    }

    private val parent2: LinearLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<LinearLayout>(R.id.ll_parent2)!!
    }

    /**
     * Read when a chip is clicked rather than when it is built, so a callback set after bindTopics
     * still receives clicks; null means clicks do nothing.
     */
    private var topicClickListener: ((TopicsItemData) -> kotlin.Unit)? = null

    fun setOnTopicClickListener(callback: (TopicsItemData) -> kotlin.Unit){
        topicClickListener = callback
    }

    @SuppressLint("SetTextI18n")
    fun addTopicView(topicsItemData: TopicsItemData, parent: LinearLayout, useScene: TopicScene){
        val textView = ExtendedTextView(context).apply {
            paint.textSize = dimenPxF(this@TopicDoubleLineLayout,R.dimen.convert_39px)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(
                dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_36px),0, dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_36px), 0
            )
        }
        if (useScene == TopicScene.CIRCLE_DETAIL){
            textView.apply {
                setTextColor(Color.parseColor("#FFFFFF"))
                text = "#${topicsItemData.title}"
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_87px))
                params.rightMargin = dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_24px)
                layoutParams = params
                setBackgroundResource(R.drawable.galtanor_bg_topic_bg_on_circle)
            }
        }else if (useScene == TopicScene.HOME_FOLLOWS){
            textView.apply {
                typeface = ViewUtil.getMediumTypeface()
                setTextColor(colorOf(this@TopicDoubleLineLayout,R.color.bbs_auto_color_333333))
                text = topicsItemData.title
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_126px))
                params.rightMargin = dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_24px)
                layoutParams = params
                setCornerRadiusAndColor(dimenPxF(this@TopicDoubleLineLayout,R.dimen.convert_12px),colorOf(this@TopicDoubleLineLayout,R.color.bbs_background_f7f7f7))
                val size = dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_48px)
                // An id of 0 clears the left drawable; every other id shows the topic icon at the
                // convert_48px size.
                if(topicsItemData.id != 0L){
                    setLeftDrawableRes(R.drawable.galtanor_ic_topic,size,size)
                }else{
                    setLeftDrawableRes(0,0,0)
                }
                compoundDrawablePadding = dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_12px)
            }
        }else {
            textView.apply {
                setTextColor(colorOf(this@TopicDoubleLineLayout,R.color.bbs_auto_color_505459))
                text = "# ${topicsItemData.title}"
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_96px))
                params.rightMargin = dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_24px)
                layoutParams = params
                setCornerRadiusAndColor(dimenPxF(this@TopicDoubleLineLayout,R.dimen.convert_12px),colorOf(this@TopicDoubleLineLayout,R.color.bbs_background_f7f7f7))
            }
        }
        // Only a non-null, non-empty tagImage is passed to loadImage, with convert_42px width and
        // height and a convert_12px value.
        if (!topicsItemData.tagImage.isNullOrEmpty()){
            textView.loadImage(topicsItemData.tagImage,dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_42px),dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_42px),dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_12px))
        }
        textView.setOnClickListener {
            topicsItemData.also { topic ->
                topicClickListener?.invoke(topic)
            }
        }
        // Chips are appended, so order within a row follows list order; bindTopics clears the rows
        // beforehand.
        parent.addView(textView)
    }

    fun bindTopics(topics: List<TopicsItemData>?, useScene:TopicScene = TopicScene.CIRCLE_DETAIL) {
        // Null or empty hides the whole view and returns before inflating or clearing, so chips
        // from an earlier bind stay in the hidden rows.
        if (topics == null || topics.isEmpty()) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        ensureInflated()
        if (parent1.childCount > 0){
            parent1.removeAllViews()
        }
        if (parent2.childCount > 0){
            parent2.removeAllViews()
        }
        // Each scene's row height uses the same dimension as the chip height set for that scene in
        // addTopicView.
        if (useScene == TopicScene.CIRCLE_DETAIL){
            parent1.setLayoutHeight(dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_87px))
            parent2.setLayoutHeight(dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_87px))
        }else if (useScene == TopicScene.HOME_FOLLOWS){
            parent1.setLayoutHeight(dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_126px))
            parent2.setLayoutHeight(dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_126px))
        } else{
            parent1.setLayoutHeight(dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_96px))
            parent2.setLayoutHeight(dimenPx(this@TopicDoubleLineLayout,R.dimen.convert_96px))
        }
        // Up to five topics fill one row. From six on, the list splits at size/2 with integer
        // division: for 7 topics indices 0..2 go to the first row and 3..6 to the second, so an
        // odd count puts the extra topic below.
        if (topics.size <= 5){//单行
            parent2.setGone()
            topics.forEach { topic ->
                addTopicView(topic, parent1, useScene)
            }
        }else{//双行
            parent2.setVisible()
            topics.forEachIndexed { index, topicsItemData ->
                if (index < (topics.size/2)){
                    addTopicView(topicsItemData, parent1, useScene)
                }else{
                    addTopicView(topicsItemData, parent2, useScene)
                }
            }
        }
    }

}
