package com.meizu.myplusbase.net.bean

import androidx.annotation.IntDef

/**
 * Only FIXED_PRICE or EXCHANGE may be passed where this annotation applies; the check is
 * lint-only, not at runtime.
 */
@IntDef(value = [StoreCouponDeductionType.FIXED_PRICE, StoreCouponDeductionType.EXCHANGE])
@Retention(AnnotationRetention.SOURCE)
annotation class StoreCouponDeductionType {
	companion object {
		/**
		 * 抵现金
		 */
		const val FIXED_PRICE = 1

		/**
		 * 兑换
		 */
		const val EXCHANGE = 2
	}
}
