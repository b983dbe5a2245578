/*
 * Adds the activity's order detail, as read at invoke time, to the Postcard as a Serializable
 * named orderInfo.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.Postcard

internal class OrderInfoPostcardInit(private val activity: OrderDetailActivity) : Function1<Postcard, Unit> {

    override fun invoke(postcard: Postcard) {
        postcard.withSerializable("orderInfo", activity.orderDetail)
    }
}
