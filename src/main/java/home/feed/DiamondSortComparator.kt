/*
 * Orders banner source items by ascending sort value, for the diamond entry icons.
 */
package home.feed

import com.meizu.myplusbase.net.bean.BannerSourceBean

// 按sort正序排序
internal class DiamondSortComparator : Comparator<BannerSourceBean> {
    override fun compare(o1: BannerSourceBean, o2: BannerSourceBean): Int {
        return compareValues(o1.sort, o2.sort)
    }
}
