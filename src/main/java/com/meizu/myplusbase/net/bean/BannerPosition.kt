/*
 * Lists banner placement keys, where value is the exact string, case included, used for each
 * placement.
 */
package com.meizu.myplusbase.net.bean

enum class BannerPosition(val value: String) {
    COMMUNITY_INDEX("communityIndex"),
    DIAMOND_INDEX("diamondIndex"),
    SCREEN_INDEX("screenIndex"),
    INDEX("index"),
    MALL_INDEX("mallIndex"),
    SHARE_INDEX("shareIndex"),
    /**
     * Test-drive and small-order keys use PascalCase strings, unlike the camelCase keys above.
     */
    TEST_HOME_BG("TestDriverHomeBackground"),
    TEST_HOME_LOGO("TestDriverHomeLogo"),
    TEST_DETAIL_TOPCOVER("TestDriverDetailTopCover"),
    SMALL_ORDER_HOME_LOGO("SmallOrderHomeLogo"),
    SMALL_ORDER_HOME_LIST("SmallOrderHomeList"),
}
