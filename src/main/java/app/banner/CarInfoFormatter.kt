package app.banner

import com.meizu.myplusbase.net.bean.SkuFeatureInfos

/**
 * The car line of an order: the SKU feature names joined by " | ", or "--" when there are none.
 * Null entries of the server list are skipped.
 */
object CarInfoFormatter {

    fun formatSkuFeatures(skuInfo: List<SkuFeatureInfos?>?): String =
        SkuFeatureFormatter.joinSkuFeatures(skuInfo?.filterNotNull())
}
