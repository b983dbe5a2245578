/*
 * Runtime-retained annotation whose companion holds string codes for gift item kinds, the same
 * String form as GiftDetailBean.giftItemType.
 */
package com.meizu.myplusbase.net.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class GiftItemType {
    companion object {
        //实体兑换
        const val SUBSTANCE = "SUBSTANCE"
        //虚拟物品
        const val FICTITIOUS = "FICTITIOUS"
        //签到补卡卡
        const val SINGIN_COMPLEMENT_CARD = "SINGIN_COMPLEMENT_CARD"
        //优惠卡券
        const val CARD_COUPON = "CARD_COUPON"
    }
    
}
