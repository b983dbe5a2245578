/*
 * Shows a member's comments on the "/setting/comment" route. After super.onCreate,
 * ServiceLocator.inject fills memberUid and memberData from the launch extras. The page then sizes
 * the status bar spacer and sets the title. Last, it adds a MemberCommentsFragment whose argument
 * bundle carries the uid, the key_half_page and key_enable_ptr flags, and user data taken from the
 * current account.
 */
package com.meizu.galtanor.ui.setting.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import account2.AccountManager
import app.util2.ScreenUtils
import app.util2.StatusBarSpec
import app.util2.setThrottledClickListener
import com.meizu.galtanor.databinding.ActivityManagerBinding
import com.meizu.galtanor.ui.member.page.MemberCommentsFragment
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import router.ServiceLocator
import kotlin.jvm.JvmField

@Route(path = "/setting/comment")
class CommentsActivity: BaseUiComponentBindingActivity<ActivityManagerBinding>() {

    /**
     * Stays 0 when the intent has no "member_uid" extra, and that 0 is then passed on to the
     * fragment.
     */
    @Autowired(name = "member_uid")
    @JvmField
    var memberUid: Long = 0L

    @Autowired(name = "member_data")
    @JvmField
    var memberData: UserItemData? = null

    override fun createBinding(inflater: LayoutInflater): ActivityManagerBinding {
        return ActivityManagerBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar setup has to happen before the window is created
        StatusBarSpec.transparentStatusBar(this)
        super.onCreate(savedInstanceState)
        // Must run before the argument bundle below reads memberUid, or the fragment would receive
        // the default 0.
        ServiceLocator.getInstance().inject(this)
        binding.vFakeStatusBar.layoutParams.height = ScreenUtils.getStatusBarHeight(this)
        binding.tvTitle.text = getString(R.string.my_comment)
        val mFragmentManager = supportFragmentManager
        val transaction = mFragmentManager.beginTransaction()
        val fragment: Fragment = MemberCommentsFragment()
        val args = Bundle().apply {
            putLong("key_member_uid", memberUid)
            putBoolean("key_half_page", false)
            putBoolean("key_enable_ptr", true)
            // This entry comes from AccountManager's current account via getAccount(); when that
            // returns null, the stored value is null.
            putParcelable("key_member_data", AccountManager.instance.getAccount()?.toUserItemData())
        }
        fragment.arguments = args
        transaction.add(R.id.fragment_container, fragment)
        transaction.commit()
        initBackButton()
    }

    fun initBackButton() {
        binding.ivIcon.setThrottledClickListener {
            finish()
        }
    }

}
