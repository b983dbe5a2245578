/*
 * Formats SKU feature lists into display text. One method picks the colour name, and the two join
 * methods build a " | "-separated list of non-empty names, falling back to "--" when nothing is
 * left.
 */
package app.banner

import com.meizu.myplusbase.net.bean.SkuFeatureInfo
import com.meizu.myplusbase.net.bean.SkuFeatureInfos

object SkuFeatureFormatter {

	/**
	 * 用于处理 SkuFeatureInfo 列表的工具方法。
	 */
	fun formatColor(skuInfo: List<SkuFeatureInfo>?): String {
		skuInfo ?: return ""
		var color = ""
		for (item in skuInfo) {
			// Only the first COLOR entry is used; with no such entry the result is an empty
			// string.
			if ("COLOR" == item.featureCode) {
				// 颜色前加一个符号 "\t"
				color = "\t" + item.featureName
				break
			}
		}

		return color
	}

	fun joinSkuFeatures(skuInfo: List<SkuFeatureInfos>?): String {
		if (null == skuInfo) {
			return "--" // 配置信息空
		}
		val stringBuilder = StringBuilder()
		for (item in skuInfo) {
			val featureName = item.featureName
			val isEmpty = featureName.isNullOrEmpty()
			if (false == isEmpty) {
				stringBuilder.append(item.featureName + " | ")
			}
		}
		// For names "A" and "B" the buffer is "A | B | " (8 chars); cutting the last 2 leaves "A |
		// B ", keeping a trailing space.
		if (stringBuilder.isEmpty()) {
			return "--" // 配置信息空
		}
		// 去掉末尾多余的 "| "
		return stringBuilder.substring(0, stringBuilder.length - 2)
	}

	fun joinSkuFeatureInfos(skuInfo: List<SkuFeatureInfo>?): String {
		if (null == skuInfo) {
			return "--" // 配置信息空
		}
		val stringBuilder = StringBuilder()
		for (item in skuInfo) {
			val featureName = item.featureName
			val isEmpty = featureName.isNullOrEmpty()
			if (false == isEmpty) {
				stringBuilder.append(item.featureName + " | ")
			}
		}
		if (stringBuilder.isEmpty()) {
			return "--" // 配置信息空
		}
		// 去掉末尾多余的 "| "
		return stringBuilder.substring(0, stringBuilder.length - 2)
	}
}
