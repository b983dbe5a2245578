/*
 * Bound callable reference that forwards each store-list Resource to updateStoreDetail on the
 * OrderDetailActivity it was built with, usable wherever a Function1 of that type is expected.
 */
package com.meizu.galtanor.ui.order

import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreBean
import kotlin.jvm.internal.FunctionReferenceImpl

class UpdateStoreDetailRef(p0: OrderDetailActivity) : FunctionReferenceImpl(
    1,
    p0,
    OrderDetailActivity::class.java,
    "updateStoreDetail",
    "updateStoreDetail(Lcom/meizu/myplusbase/net/bean/Resource;)V",
    0
), Function1<Resource<List<StoreBean>>, Unit> {

    /**
     * The receiver is the activity given at construction; the cast cannot fail while that stays
     * true.
     */
    override fun invoke(p1: Resource<List<StoreBean>>):Unit  {
        (receiver as OrderDetailActivity).updateStoreDetail(p1)
    }
}
