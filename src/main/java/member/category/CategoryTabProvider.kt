/*
 * Base class for one kind of member category tab screen. Each subclass adjusts the shared binding,
 * supplies the pager adapter for the selected index and provides the titles, all using the hosting
 * activity.
 */
package member.category

import androidx.viewpager.widget.PagerAdapter

import com.meizu.galtanor.databinding.GaltanorActivityMemberFollowInfoBinding
import com.meizu.galtanor.ui.member.more.MemberCategoryTabActivity

abstract class CategoryTabProvider(private val activity: MemberCategoryTabActivity) {
    abstract fun initBinding(binding: GaltanorActivityMemberFollowInfoBinding)

    fun getActivity(): MemberCategoryTabActivity = activity

    abstract fun createAdapter(selectIndex : Int) : PagerAdapter

    abstract fun getTitle(selectIndex: Int, position: Int): String
}
