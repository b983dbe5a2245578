package com.meizu.galtanor.ui.buying

class OptionSelectCallback(private val activity: CarBuyingConfigActivity) : CarBuyingConfigActivity.CodeClickListener {

    /**
     * The dialog reports an option already added: it is taken off, then the selected SKU is
     * refreshed so it reflects the new choice.
     */
    override fun onCodeClicked(code: String?) {
        activity.optionAdapter.removeSelectedCode(code)
        activity.refreshSelectedSku()
    }

    /**
     * The dialog reports an option not yet added: it is added before the same SKU refresh.
     */
    override fun onCodeLongClicked(code: String?) {
        activity.optionAdapter.addSelectedCode(code)
        activity.refreshSelectedSku()
    }
}
