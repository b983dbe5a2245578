package com.meizu.galtanor.ui.buying

class OptionSelectCallback(private val activity: CarBuyingConfigActivity) : CarBuyingConfigActivity.CodeClickListener {

    /**
     * A tap rebuilds the price list for the code, then refreshes the selected SKU so it reflects
     * the new choice.
     */
    override fun onCodeClicked(code: String) {
        activity.optionAdapter.initPriceList(code)
        activity.refreshSelectedSku()
    }

    /**
     * A long click routes through the interior handler before the same SKU refresh.
     */
    override fun onCodeLongClicked(code: String) {
        activity.optionAdapter.onInteriorItemClick(code)
        activity.refreshSelectedSku()
    }
}
