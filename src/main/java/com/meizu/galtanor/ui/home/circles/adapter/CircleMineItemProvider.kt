/*
 * Renders a home-feed row of the user's circles as a horizontal strip of cards and turns taps into
 * EventBus events. For each row view, the outer provider sets up the inner RecyclerView once: its
 * layout manager, click listener, fixed size and spacing decoration. On every bind it then hands
 * over the circle list and shows the more link only when there are five or more circles. The
 * nested adapter fills each card with up to three member actions, the circle name, a blurred
 * background and the post and follower counts. Card taps post CircleClickEvent and the more link
 * posts MoreClickEvent.
 */
package com.meizu.galtanor.ui.home.circles.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.ImageLoader
import app.banner.PostUtil
import org.greenrobot.eventbus.EventBus
import app.event2.CircleClickEvent
import app.event2.MoreClickEvent
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util.getStringRes
import app.util2.setGone
import app.util2.setVisible
import app.viewutil.inflate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.CircleActionItem
import com.meizu.myplusbase.net.bean.CircleMineItem
import com.meizu.myplusbase.utils.dp
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

class CircleMineItemProvider : BaseItemProvider<ViewDataWrapper>() {

    companion object {
        /**
         * Looks up the tapped entry by position in the child adapter's data and posts it; an entry
         * that is not a CircleMineItem is dropped without an event.
         */
        private fun onChildItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = adapter.data[position] as? CircleMineItem ?: return
            EventBus.getDefault().post(CircleClickEvent(item))
        }

        private fun onMoreClick(view: View) {
            EventBus.getDefault().post(MoreClickEvent("circle_mine_more"))
        }
    }

    override val layoutId: Int get() {
        return R.layout.galtanor_item_home_circle_mine
    }

    /**
     * The outer multi-type adapter routes rows to this provider by this value, so no other
     * provider registered on the same adapter may return it.
     */
    override val itemViewType: Int get() {
        return 363
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // The cast is unchecked: it throws ClassCastException if the wrapper's data is not an
        // ArrayList, and element types are not checked at runtime.
        val list = item.data as ArrayList<CircleMineItem>
        val rvCircles = helper.getView<RecyclerView>(R.id.rv_circles)
        // A recycled row view already has an adapter, so this setup runs once per view; repeating
        // it would stack a new decoration on every bind and multiply the offsets.
        if (rvCircles.adapter == null) {
            rvCircles.layoutManager = LinearLayoutManager(helper.itemView.context, RecyclerView.HORIZONTAL, false)
            val adapter = ChildrenItemAdapter()
            adapter.setOnItemClickListener { adapter, view, position ->
                onChildItemClick(adapter, view, position)
            }
            rvCircles.setHasFixedSize(true)
            rvCircles.adapter = adapter

            rvCircles.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the first card gets the left inset, and every card gets the right
                    // offset, so the gap between neighbouring cards equals rightOffset alone.
                    val position = parent.getChildAdapterPosition(view)
                    if (position == 0) {
                        outRect.left = leftOffset
                    } else {
                        outRect.left = 0
                    }
                    outRect.right = rightOffset
                }
            })
        }
        val adapter = rvCircles.adapter as ChildrenItemAdapter
        // Skips setNewData when the incoming list equals the current one, so binding the same
        // content again does not reset and redraw the strip.
        if (list != adapter.data) {
            adapter.setNewData(list)
        }
        // The more link is hidden for 0 to 4 circles and shown from 5 up, e.g. 4 circles hide it
        // and 5 show it.
        if (list.size < 5) {
            helper.setGone(R.id.tv_more, true)
        } else {
            helper.setGone(R.id.tv_more, false)
        }
        // Set on every bind, replacing any listener from an earlier bind of this row view.
        helper.getView<View>(R.id.tv_more).setOnClickListener { onMoreClick(it) }
    }

    /**
     * Both offsets are resolved through dp when the provider is constructed, which happens before
     * any convert call reads them in the decoration.
     */
    private val leftOffset = dp(R.dimen.convert_54px)
    private val rightOffset = dp(R.dimen.convert_36px)

    /**
     * Fills one circle card; it expects its holders to be ChildViewHolder, which its own
     * onCreateViewHolder guarantees.
     */
    class ChildrenItemAdapter :
        BaseQuickAdapter<CircleMineItem, BaseViewHolder>(R.layout.galtanor_item_home_circle_mine_item) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: CircleMineItem) {
            // Safe only because onCreateViewHolder below always returns a ChildViewHolder.
            val nativeHolder = holder as ChildViewHolder
            // A null actionList is treated like an empty one, so the card shows no user rows.
            val topicSize = item.actionList?.size ?: 0
            // The first action goes into the highest visible slot
            when (topicSize) {
                0 -> {
                    setGone(nativeHolder.userLayout1)

                    setGone(nativeHolder.userLayout2)

                    setGone(nativeHolder.userLayout3)
                }
                1 -> {
                    setVisible(nativeHolder.userLayout1)

                    setGone(nativeHolder.userLayout2)

                    setGone(nativeHolder.userLayout3)

                    item.actionList?.get(0)?.let {

                        nativeHolder.action1.text = getActionText(it)
                        nativeHolder.name1.text = "${it.member?.nickname} "
                        ImageLoader.loadNormalSize(
                            nativeHolder.avatar1,
                            it.member?.avatar
                        )
                    }
                }
                // With two actions, actionList[0] fills slot 2 and actionList[1] fills slot 1, so
                // the list is laid out bottom-up.
                2 -> {
                    setVisible(nativeHolder.userLayout1)

                    setVisible(nativeHolder.userLayout2)

                    setGone(nativeHolder.userLayout3)

                    item.actionList?.get(0)?.let {
                        nativeHolder.action2.text = getActionText(it)
                        nativeHolder.name2.text = "${it.member?.nickname} "
                        ImageLoader.loadNormalSize(
                            nativeHolder.avatar2,
                            it.member?.avatar
                        )
                    }

                    item.actionList?.get(1)?.let {
                        nativeHolder.action1.text = getActionText(it)
                        nativeHolder.name1.text = "${it.member?.nickname} "
                        ImageLoader.loadNormalSize(
                            nativeHolder.avatar1,
                            it.member?.avatar
                        )
                    }
                }
                else -> {
                    // Any count of three or more ends here, and only the first three actions are
                    // shown: actionList[0] in slot 3, [1] in slot 2, [2] in slot 1.
                    setVisible(nativeHolder.userLayout1)

                    setVisible(nativeHolder.userLayout2)

                    setVisible(nativeHolder.userLayout3)

                    item.actionList?.get(0)?.let {
                        nativeHolder.action3.text = getActionText(it)
                        nativeHolder.name3.text = "${it.member?.nickname} "
                        ImageLoader.loadNormalSize(
                            nativeHolder.avatar3,
                            it.member?.avatar
                        )
                    }

                    item.actionList?.get(1)?.let {
                        nativeHolder.action2.text = getActionText(it)
                        nativeHolder.name2.text = "${it.member?.nickname} "
                        ImageLoader.loadNormalSize(
                            nativeHolder.avatar2,
                            it.member?.avatar
                        )
                    }

                    item.actionList?.get(2)?.let {
                        nativeHolder.action1.text = getActionText(it)
                        nativeHolder.name1.text = "${it.member?.nickname} "
                        ImageLoader.loadNormalSize(
                            nativeHolder.avatar1,
                            it.member?.avatar
                        )
                    }
                }
            }
            holder.setText(R.id.tv_name, item.name)
            // Uses backgroundSquare when background is null or empty, otherwise background, with
            // the same blur arguments in both cases.
            if (item.background.isNullOrEmpty()) {
                ImageLoader.loadBlurred(nativeHolder.backgroundView, item.backgroundSquare, 12, 8)
            } else {
                ImageLoader.loadBlurred(nativeHolder.backgroundView, item.background, 12, 8)
            }
            // A new listener is set on every bind so that it captures the item currently bound,
            // not the one a recycled view showed before.
            holder.itemView.setOnClickListener { itemView ->
                onItemClick(item, itemView)
            }
            // The formatted count is followed by a fixed label that is not taken from string
            // resources.
            holder.setText(R.id.tv_post_count, PostUtil.formatCount(item.contents) + " 主题")
            holder.setText(R.id.tv_member_count, PostUtil.formatCount(item.followers) + " 圈友")
        }

        // Maps action codes 1 to 4 to the follow, post, like and collect strings; any other code
        // yields an empty string, leaving that row's action text blank.
        private fun getActionText(it: CircleActionItem): String {
            return when {
                it.action == 3 -> {
                    getStringRes(R.string.circle_action_like)
                }
                it.action == 2 -> {
                    getStringRes(R.string.circle_action_post)
                }
                it.action == 4 -> {
                    getStringRes(R.string.circle_action_collect)
                }
                it.action == 1 -> {
                    getStringRes(R.string.circle_action_follow)
                }
                else -> {
                    ""
                }
            }
        }

        fun onItemClick(item: CircleMineItem, itemView: View) {
            EventBus.getDefault().post(CircleClickEvent(item))
        }

        // Inflates the card layout into a ChildViewHolder so that the cast in convert holds.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return ChildViewHolder(parent.inflate(R.layout.galtanor_item_home_circle_mine_item))
        }

        // Every view is looked up once, when the holder is created; the !! makes creation throw if
        // the inflated layout lacks any of these ids.
        class ChildViewHolder(view: View) : BaseViewHolder(view) {
            val backgroundView: ImageView = getViewOrNull<ImageView>(R.id.iv_background)!!
            val avatar1: ImageView = getViewOrNull<ImageView>(R.id.iv_user1)!!
            val avatar2: ImageView = getViewOrNull<ImageView>(R.id.iv_user2)!!
            val avatar3: ImageView = getViewOrNull<ImageView>(R.id.iv_user3)!!
            val action1: TextView = getViewOrNull<TextView>(R.id.tv_user1_action)!!
            val action2: TextView = getViewOrNull<TextView>(R.id.tv_user2_action)!!
            val action3: TextView = getViewOrNull<TextView>(R.id.tv_user3_action)!!
            val name1: TextView = getViewOrNull<TextView>(R.id.tv_user1_name)!!
            val name2: TextView = getViewOrNull<TextView>(R.id.tv_user2_name)!!
            val name3: TextView = getViewOrNull<TextView>(R.id.tv_user3_name)!!
            val userLayout1: View = getViewOrNull<View>(R.id.ll_user1)!!
            val userLayout2: View = getViewOrNull<View>(R.id.ll_user2)!!
            val userLayout3: View = getViewOrNull<View>(R.id.ll_user3)!!
        }
    }
}
