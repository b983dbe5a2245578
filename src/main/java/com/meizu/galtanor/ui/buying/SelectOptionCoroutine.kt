/*
 * Shows the activity's option detail dialog for one option. It passes whether the option is
 * selected and an OptionSelectCallback that updates the activity's selection.
 */
package com.meizu.galtanor.ui.buying

import com.meizu.myplusbase.net.bean.BuyingCarSkuBean

class SelectOptionCoroutine(
    private val activity: CarBuyingConfigActivity,
    private val bean: BuyingCarSkuBean.VehicleOptionItemBean,
    private val selected: Boolean
) {

    operator fun invoke() {
        activity.optionDetailDialog.setOptionData(bean, selected, OptionSelectCallback(activity))
        activity.optionDetailDialog.showSafely(activity.supportFragmentManager)
    }
}
