/*
 * Screen routed at "/setting/license/plate/modify" that inflates its view binding. The only
 * behaviour it binds is the back icon, whose click closes the activity.
 */
package com.meizu.galtanor.ui.setting.main

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.ActivityLicensePlateModifyBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import app.util2.setThrottledClickListener as onClick

@Route(path = "/setting/license/plate/modify")
class LicensePlateModifyActivity : BaseUiComponentBindingActivity<ActivityLicensePlateModifyBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityLicensePlateModifyBinding {
        return ActivityLicensePlateModifyBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding.ivIcon.onClick(FinishClickAction())
    }

    /**
     * Passed as the click function; being inner lets it call the activity's finish.
     */
    inner class FinishClickAction : () -> Unit {
        override fun invoke() {
            finish()
        }
    }

}
