/*
 * Writes the activity's current order detail into the Postcard under orderInfo as a Serializable
 * when invoked.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.Postcard

internal class OrderInfoPostcardSetup(private val activity: OrderDetailActivity) : Function1<Postcard, Unit> {

    override fun invoke(postcard: Postcard) {
        postcard.withSerializable("orderInfo", activity.orderDetail)
    }
}
