package app.banner

import androidx.appcompat.app.AppCompatActivity
import com.cyderix.dreamcar.R

/**
 * 价格格式化工具
 */
object PriceFormatter {

    /**
     * 格式化限时报名价格
     *
     * @param activity Activity 上下文
     * @param priceText 原始价格字符串
     * @return 格式化后的价格字符串，为空时返回 "--"
     */
    fun formatListingPrice(activity: AppCompatActivity, priceText: String?): String {
        // Null or empty input gives "--" and skips formatting.
        if (priceText.isNullOrEmpty()) return "--"
        val formattedPrice = CarOrderUtils.formatDecimal(priceText)
        return activity.getString(R.string.time_limited_listing_price, formattedPrice)
    }
}
