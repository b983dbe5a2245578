package com.meizu.myplusbase.net.bean

/**
 * Banner block whose detail list holds the banner entries for one home floor.
 */
class StoreHomeBannerBlock(type: String, val detail: List<BannerSourceBean>) : BaseItemBlock(type)
