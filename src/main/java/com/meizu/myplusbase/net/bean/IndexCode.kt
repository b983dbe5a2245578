/*
 * Fixed set of codes, each pairing a constant with a string value, covering test-drive,
 * small-order, big-order, financial-calculator and payment entries.
 */
package com.meizu.myplusbase.net.bean

/**
 * Read value rather than name, since the two differ, e.g. TEST_SUCCESS versus
 * TestDriverApplySuccessTip.
 */
enum class IndexCode(val value: String) {
    TEST_SUCCESS("TestDriverApplySuccessTip"),
    TEST_CERTIFICATE("TestDriverApplyCertificateTip"),
    TEST_DRESSCODE("TestDriverApplyDressCodeTip"),
    TEST_ORDER_DETAIL("TestDriverOrderDetailTip"),
    SMALL_ORDER_MINIFONT("SmallOrderHomeMiniFontTip"),
    SMALL_ORDER_NOW_BUY("SmallOrderNowBuyTip"),
    SMALL_ORDER_INSTRUCTIONS("SmallOrderInstructions"),
    BIG_ORDER_NOW_BUY("BigOrderNowBuyTip"),
    BIG_ORDER_INSTRUCTIONS("BigOrderInstructions"),
    FINANCIAL_CALCULATOR("FinancialCalculatorNotice"),
    PAY_SUCCESS("PaySuccessNotice")
}
