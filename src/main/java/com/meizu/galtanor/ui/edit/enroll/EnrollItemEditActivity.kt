/*
 * Lets the user create or edit one form item's title, required flag and multi-line flag, then
 * hands the item state back through the activity result. The state arrives in the item_state
 * extra. When that extra is missing, a fresh state is made and the keyboard opens on the title.
 * Delete returns code 2000 and save returns 2001, both carrying the state, while the close button
 * finishes with no result.
 */
package com.meizu.galtanor.ui.edit.enroll

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.myplus.databinding.GaltanorActivityEnrollItemEditBinding
import com.meizu.galtanor.ui.edit.enroll.model.IxnoRixItemState
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.bindRemainCount
import com.meizu.myplusbase.utils.setMaxLength
import app.util2.KeyboardUtils
import app.util2.setThrottledClickListener
import router.ServiceLocator

@Route(path = "/enroll/create_item")
class EnrollItemEditActivity : BaseUiComponentBindingActivity<GaltanorActivityEnrollItemEditBinding>() {

    @Autowired(name = "item_state")
    @JvmField
    var itemState: IxnoRixItemState? = null


    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityEnrollItemEditBinding {
        return GaltanorActivityEnrollItemEditBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills itemState from the intent, so it must run before the field is read below.
        ServiceLocator.getInstance().inject(this)
        // The title is capped at 25 characters, and the counter shows how many of them remain.
        binding.etItemTitle.setMaxLength(25)
        binding.etItemTitle.bindRemainCount(binding.tvRemainCount, 25)
        if (itemState != null) {
            binding.etItemTitle.setText(itemState?.title)
            binding.scUseMustFill.isChecked = itemState?.required == true
            binding.scUseMultiLines.isChecked = itemState?.multiple == true
        }
        if (itemState == null) {
            itemState = IxnoRixItemState()
            KeyboardUtils.postShowKeyboard(this, binding.etItemTitle)
        }
        // result codes: 2000 delete, 2001 save
        binding.tvDeleteItem.setThrottledClickListener {
            finishWithResult(2000)
        }
        binding.tvConfirm.setThrottledClickListener {
            // The raw text is checked, so only a truly empty title is rejected and the screen
            // stays open.
            val itemTitle = binding.etItemTitle.text?.toString() ?: ""
            if (itemTitle.isEmpty()) {
                showToast("你还没有输入标题")
                return@setThrottledClickListener
            }
            // The state is written only after the check passes, so a rejected save leaves it
            // unchanged.
            itemState?.title = itemTitle
            itemState?.required = binding.scUseMustFill.isChecked
            itemState?.multiple = binding.scUseMultiLines.isChecked
            finishWithResult(2001)
        }
        binding.ivCancel.setOnClickListener { finish() }
    }

    private fun finishWithResult(code: Int) {
        setResult(code, Intent().apply {
            putExtra("item_state", itemState)
        })
        finish()
    }

}
