/*
 * Hosts a tabbed member page, reached at /member/category_info, whose tabs come from a
 * CategoryTabProvider picked by infoType. onCreate injects the route extras, checks the member,
 * picks the provider and calls loadContent. loadContent either builds the pager at once from
 * memberData, or first fetches the member info and builds the pager in onMemberInfoLoaded. The
 * provider supplies the adapter and sets up the binding, while this class keeps the title text in
 * step with the selected page.
 */
package com.meizu.galtanor.ui.member.more

import account2.AccountManager
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import member.category.CategoryTabProvider
import member.category.FansFollowsTab
import member.category.ParticipationTab
import member.category.PostContentTab
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityMemberFollowInfoBinding
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import app.network.ApiClient
import router.ServiceLocator
import app.util.getStringRes
import app.util.toLiveData

@Route(path = "/member/category_info")
class MemberCategoryTabActivity : BaseUiComponentBindingActivity<GaltanorActivityMemberFollowInfoBinding>() {

    /**
     * 0 means not given; isValidMember replaces it with the signed-in user id.
     */
    @Autowired(name = "member_uid")
    @JvmField
    var memberUid: Long = 0L

    @Autowired(name = "member_data")
    @JvmField
    var memberData: UserItemData? = null

    @Autowired(name = "select_index")
    @JvmField
    var selectIndex: Int = 0

    /**
     * Set in onCreate after the member check, and read by loadContent and setupViewPager, so
     * neither of those may run before onCreate assigns it.
     */
    lateinit var strategy: CategoryTabProvider

    @Autowired(name = "info_type")
    @JvmField
    var infoType: String = "fans_and_follows"

    @Autowired(name = "entrance")
    @JvmField
    var entryType: String = "member_detail"

    fun reload() {
        loadContent()
    }

    /**
     * On failure or empty data it shows an error with a retry that reruns loadContent, which
     * fetches again because memberData is still null.
     */
    fun onMemberInfoLoaded(resource: Resource<*>) {
        if (resource.success && resource.data != null) {
            binding.tipsLayout.hide()
            memberData = resource.data as UserItemData
            setupViewPager()
        } else {
            binding.tipsLayout.showNetTypeError(resource) {
                reload()
            }
        }
    }

    // Falls back to the signed-in user; the member home entry only accepts the signed-in user.
    fun isValidMember(): Boolean {
        if (memberUid == 0L) {
            memberUid = AccountManager.getUserId()
        }
        return when {
            memberUid <= 0L -> false
            // For example, entrance member_home with member_uid 42 while user 7 is signed in
            // returns false, and onCreate finishes the activity.
            entryType == "member_home" -> memberUid == AccountManager.getUserId()
            else -> true
        }
    }

    fun setupViewPager() {
        updateTitle(0)
        binding.tabLayout.setupWithViewPager(binding.vpInfo)
        binding.vpInfo.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                onPageTitleChanged(position)
            }
        })
        // The provider receives selectIndex when building the adapter, and the pager then moves to
        // that same page.
        binding.vpInfo.adapter = strategy.createAdapter(selectIndex)
        binding.vpInfo.currentItem = selectIndex
    }

    fun onPageTitleChanged(position: Int) {
        updateTitle(position)
    }

    fun loadContent() {
        binding.tvPostfix.text = strategy.getTitle(selectIndex, 0)
        binding.ivIcon.setOnClickListener {
            finish()
        }
        strategy.initBinding(binding)
        if (memberData != null) {
            setupViewPager()
        } else {
            binding.tipsLayout.showLoading()
            // The observer is bound to this activity's lifecycle, so results are not delivered
            // once the activity is destroyed.
            ApiClient.getForumService().getMemberInfo(memberUid)
                .toLiveData()
                .observe(this@MemberCategoryTabActivity) {
                    onMemberInfoLoaded(it)
                }
        }
    }

    /**
     * Positions other than 0, 1 and 2 leave the title unchanged.
     */
    fun updateTitle(position: Int) {
        when (position) {
            0 -> {
                binding.tvTitle.text = getStringRes(R.string.member_follow_title)
            }
            1 -> {
                binding.tvTitle.text = getStringRes(R.string.member_fan_title)
            }
            2 -> {
                binding.tvTitle.text = getStringRes(R.string.member_topic_title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because it fills the Autowired fields that isValidMember and the
        // infoType switch read.
        ServiceLocator.getInstance().inject(this)
        RouterMessageProcessor().register(this)
        if (!isValidMember()) {
            finish()
            return
        }

        // Any infoType other than the two named ones, including an unknown value, gets
        // PostContentTab.
        strategy = when (infoType) {
            "fans_and_follows" -> {
                FansFollowsTab(this)
            }
            "participation" -> {
                ParticipationTab(this)
            }
            else -> {
                PostContentTab(this)
            }
        }
        loadContent()
    }

    override fun createBinding(inflater: LayoutInflater): GaltanorActivityMemberFollowInfoBinding {
        return GaltanorActivityMemberFollowInfoBinding.inflate(inflater)
    }
}
