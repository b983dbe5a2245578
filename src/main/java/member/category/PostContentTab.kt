/*
 * Supplies the member post content adapter from the activity's fragment manager, member uid and
 * member data. It leaves the binding untouched and gives no titles.
 */
package member.category

import androidx.viewpager.widget.PagerAdapter

import com.meizu.galtanor.databinding.GaltanorActivityMemberFollowInfoBinding
import com.meizu.galtanor.ui.member.more.MemberCategoryTabActivity
import com.meizu.galtanor.ui.member.more.MemberPostContentPagerAdapter

class PostContentTab(activity: MemberCategoryTabActivity): CategoryTabProvider(activity){
    override fun initBinding(binding: GaltanorActivityMemberFollowInfoBinding) {
    }

    override fun createAdapter(selectIndex: Int): PagerAdapter {
        // memberData must be loaded before this is called, or the !! throws NullPointerException.
        return MemberPostContentPagerAdapter(getActivity().supportFragmentManager, getActivity().memberUid, getActivity().memberData!!)
    }

    override fun getTitle(selectIndex: Int, position: Int): String {
        // Every page gets an empty title, whatever selectIndex or position is.
        return ""
    }
}
