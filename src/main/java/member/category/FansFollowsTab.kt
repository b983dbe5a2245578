/*
 * Supplies a fans-and-follows pager adapter built from the member's uid. It picks titles from the
 * member's nickname and the entry type, and leaves the binding unchanged.
 */
package member.category

import androidx.viewpager.widget.PagerAdapter

import com.meizu.galtanor.databinding.GaltanorActivityMemberFollowInfoBinding
import com.meizu.galtanor.ui.member.more.MemberCategoryTabActivity
import com.meizu.galtanor.ui.member.more.MemberFansAndFollowsPagerAdapter
import com.cyderix.dreamcar.R

class FansFollowsTab(activity: MemberCategoryTabActivity): CategoryTabProvider(activity) {

    override fun initBinding(binding: GaltanorActivityMemberFollowInfoBinding) {
    }

    override fun createAdapter(selectIndex: Int): PagerAdapter {
        return MemberFansAndFollowsPagerAdapter(getActivity().supportFragmentManager, getActivity().memberUid)
    }

    override fun getTitle(selectIndex: Int, position: Int): String {
        // One combined title is used when the nickname is null or empty or the entry type is
        // "member_home". Otherwise position 0 gets someone_follows and every other position gets
        // someone_fans. selectIndex is ignored.
        return if (getActivity().memberData?.nickname.isNullOrEmpty() || getActivity().entryType == "member_home") {
            getActivity().getString(R.string.follow_and_fans)
        } else {
            if (position == 0) {
                getActivity().getString(R.string.someone_follows) 
            } else {
                 getActivity().getString(R.string.someone_fans)
            }
        }
    }

}
