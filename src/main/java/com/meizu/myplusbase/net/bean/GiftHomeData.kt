/*
 * Holds the gift home ad and an optional classify list.
 */
package com.meizu.myplusbase.net.bean

class GiftHomeData(
    var ad: GiftAd,
    var classifyList: List<GiftClassifyBean>?

)
