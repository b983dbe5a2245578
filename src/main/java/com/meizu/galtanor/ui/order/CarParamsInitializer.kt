package com.meizu.galtanor.ui.order

import app.banner.RuntimeConfig
import com.alibaba.android.arouter.facade.Postcard

/**
 * Stateless, so one shared instance fills the car model and series codes on any postcard.
 */
internal object CarParamsInitializer : Function1<Postcard, Unit> {
    override fun invoke(p0: Postcard) {
        p0.withString("carModelCode", RuntimeConfig.config.firstValue)
        p0.withString("carSeriesCode", RuntimeConfig.config.secondValue)
    }
}
