/*
 * Fills PaymentDetailsActivity's orderDetail from its launching intent when the router's inject is
 * called on that activity.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.meizu.myplusbase.net.bean.OrderDetailBean
import router.ServiceLocator

class `PaymentDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * A target that is not a PaymentDetailsActivity throws ClassCastException.
     */
    override fun inject(target: Any) {
        serializationService = ServiceLocator.router().navigation(SerializationService::class.java)
        val cast = target as PaymentDetailsActivity
        // A missing extra gives null. A serializable value of another type throws
        // ClassCastException.
        cast.orderDetail = cast.getIntent().getSerializableExtra("orderInfo") as OrderDetailBean?
    }
}
