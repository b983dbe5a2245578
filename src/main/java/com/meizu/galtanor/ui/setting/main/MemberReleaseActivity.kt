/*
 * Shows the posts of one member on the "/member/release" route. onCreate fills the uid, nickname
 * and title from the launch extras, then builds a title bar whose prefix depends on whether the
 * uid is the current user's. It then adds a MemberContentsFragment that receives only that uid
 * under "key_member_uid". The injection must come before any field is read, because until then
 * every field holds its default.
 */
package com.meizu.galtanor.ui.setting.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import account2.AccountManager
import app.util.getStringRes
import app.util2.ScreenUtils
import app.util2.StatusBarSpec
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.meizu.galtanor.databinding.ActivityManagerBinding
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.galtanor.ui.member.page.MemberContentsFragment
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import router.ServiceLocator
import kotlin.jvm.JvmField

@Route(path = "/member/release")
class MemberReleaseActivity: BaseUiComponentBindingActivity<ActivityManagerBinding>() {

    @Autowired(name = "key_member_uid")
    @JvmField
    var memberUid: Long = 0

    @Autowired(name = "key_member_nickname")
    @JvmField
    var memberNickname: String? = ""

    /**
     * With no name given, ARouter reads this field from the "title" extra, matching the key the
     * injector uses.
     */
    @Autowired
    @JvmField
    var title: String? = ""

    override fun createBinding(inflater: LayoutInflater): ActivityManagerBinding {
        return ActivityManagerBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar setup has to happen before the window is created
        StatusBarSpec.transparentStatusBar(this)
        super.onCreate(savedInstanceState)
        ServiceLocator.getInstance().inject(this)
        RouterMessageProcessor().register(this)
        binding.vFakeStatusBar.layoutParams.height = ScreenUtils.getStatusBarHeight(this)
        val accountManager = AccountManager.instance
        // The prefix is chosen from the uid match alone, though it is shown only when a nickname
        // exists; for example, uid 42 with getUserId() returning 42 picks my_release.
        val prefix = if (memberUid == accountManager.getUserId()) {
            getStringRes(R.string.my_release)
        } else {
            getStringRes(R.string.other_post_title_prefix)
        }
        // Without a nickname, the prefix view is hidden and tvTitle shows the title extra, or
        // keeps the layout's text when that is empty too. With a nickname, the prefix sits beside
        // it.
        if (memberNickname.isNullOrEmpty()) {
            binding.tvPostfix.setGone()
            if (!title.isNullOrEmpty()) {
                binding.tvTitle.text = title
            }
        } else {
            binding.tvPostfix.setVisible()
            binding.tvPostfix.text = prefix
            binding.tvTitle.text = memberNickname
        }
        val mFragmentManager = supportFragmentManager
        val transaction = mFragmentManager.beginTransaction()
        val fragment: Fragment = MemberContentsFragment()
        val args = Bundle()
        args.putLong("key_member_uid", memberUid)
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
