/*
 * Supplies ViewPager pages, one freshly inflated view per wrapped member card. setData replaces
 * the whole list and notifies, and because getItemPosition answers POSITION_NONE, the pager then
 * drops and rebuilds every page. instantiateItem binds the card's button list into the page's
 * container view and attaches the page, destroyItem detaches it, and button clicks go to the
 * optional listener.
 */
package com.meizu.galtanor.ui.home.member.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.meizu.galtanor.widgets.HomeMemberItemParent
import com.meizu.myplusbase.net.bean.HomeMemberBlock
import com.meizu.myplusbase.net.bean.HomeMemberButtonListItem
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

class HomeMemberPagerAdapter(
    val listener: (HomeMemberButtonListItem.() -> Unit)? = null
) : PagerAdapter() {

    private val items = arrayListOf<ViewDataWrapper>()

    fun setData(list: List<ViewDataWrapper>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflate = LayoutInflater.from(container.context).inflate(
            R.layout.galtanor_item_home_member_item_without_scrollview,
            container, false
        )
        val item = items[position]
        bindItem(inflate, item)
        container.addView(inflate)
        return inflate
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    fun bindItem(bindRoot: View, itemWrapper: ViewDataWrapper) {
        // The cast needs each wrapper's data to be a CommonCard, otherwise this throws
        // ClassCastException.
        val cardView = itemWrapper.data as HomeMemberBlock.CommonCard
        val privilegeContainer: HomeMemberItemParent =
            bindRoot.findViewById<HomeMemberItemParent>(R.id.ll_container)!!
        val priBtnCount = cardView.detail?.buttonList?.size ?: 0 //权益按钮数量

        // A null detail, null list or empty list all count as zero buttons, so the container is
        // emptied and no click listener is set.
        if (priBtnCount == 0) {
            privilegeContainer.removeAllViews()
            return
        }

        privilegeContainer.setOnItemClickListener {
            listener?.invoke(it)
        }

        // Reached only when the count was above zero, so the list was non-null when it was
        // counted.
        privilegeContainer.bind(cardView.detail?.buttonList!!)
    }
}
