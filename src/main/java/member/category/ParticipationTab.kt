/*
 * Shows a single participation list chosen by selectIndex and hides the tab layout. The adapter
 * and the title follow the same choice.
 */
package member.category

import androidx.viewpager.widget.PagerAdapter

import com.meizu.galtanor.databinding.GaltanorActivityMemberFollowInfoBinding
import com.meizu.galtanor.ui.member.more.MemberCategoryTabActivity
import com.meizu.galtanor.ui.member.more.MemberParticipationPagerAdapter
import com.cyderix.dreamcar.R

import app.util2.setGone

class ParticipationTab(activity: MemberCategoryTabActivity) : CategoryTabProvider(activity) {

    override fun createAdapter(selectIndex : Int): PagerAdapter {
        // selectIndex 0 picks CIRCLE. Any other value, including negative ones, picks TOPIC, and
        // getTitle splits the same way while ignoring position.
        val participationTab = if (selectIndex == 0) {
            MemberParticipationPagerAdapter.SingleTab.CIRCLE
        } else {
            MemberParticipationPagerAdapter.SingleTab.TOPIC
        }
        return MemberParticipationPagerAdapter(
            getActivity().supportFragmentManager,
            getActivity().memberUid,
            participationTab
        )
    }

    override fun getTitle(selectIndex: Int, position: Int): String {
        return if (selectIndex == 0) {
            getActivity().getString(R.string.someone_circle)
        } else {
            getActivity().getString(R.string.someone_topic)
        }
    }

    override fun initBinding(binding: GaltanorActivityMemberFollowInfoBinding) {
        binding.tabLayout.setGone()
    }
}
