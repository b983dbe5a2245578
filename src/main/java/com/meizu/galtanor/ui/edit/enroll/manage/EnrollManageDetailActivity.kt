/*
 * Shows one enrollee's filled-in fields, with nickname, avatar and sign-up time taken from the
 * member passed in the intent. It returns the reviewer's pass or refuse choice to the caller as an
 * activity result.
 */
package com.meizu.galtanor.ui.edit.enroll.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.banner.ImageLoader
import app.util2.TimeUtil
import app.util2.setGone
import com.meizu.galtanor.databinding.GaltanorActivityEnrollManageDetailBinding
import com.meizu.myplusbase.net.bean.EnrollMemberInfoItem
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity

/**
 * 报名成员详情：展示该成员填写的全部报名信息；待审核时可通过或不通过，结果以 is_pass 带回
 */
class EnrollManageDetailActivity : BaseUiComponentBindingActivity<GaltanorActivityEnrollManageDetailBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityEnrollManageDetailBinding {
        return GaltanorActivityEnrollManageDetailBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val member = intent.getParcelableExtra<EnrollMemberInfoItem>("enroll_member_info")
        // Without the member there is nothing to show, so the screen closes at once.
        if (member == null) {
            finish()
            return
        }
        binding.ivCancel.setOnClickListener { finish() }
        binding.tvNickname.text = member.nickname.orEmpty()
        ImageLoader.loadAvatar(binding.ivAvatar, member.avatar)
        binding.tvEventTime.text = TimeUtil.formatTime(member.createTime, "yyyy-MM-dd HH:mm")
        binding.voteInfoParent.bind(member.fieldInfo)
        // Only an application still waiting for review can be passed or refused here.
        if (member.status != 0) {
            binding.llBtn.setGone()
        }
        // Listeners are set even when the buttons are hidden. Both choices finish with RESULT_OK,
        // so the decision travels only in is_pass.
        binding.tvEnrollAgree.setOnClickListener { finishWithResult(true) }
        binding.tvEnrollDisagree.setOnClickListener { finishWithResult(false) }
    }

    private fun finishWithResult(isPass: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra("is_pass", isPass))
        finish()
    }
}
