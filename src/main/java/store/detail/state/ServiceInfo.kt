/*
 * Pairs a service list with a rich-text builder; both start empty and are changed in place.
 */
package store.detail.state

import android.text.SpannableStringBuilder
import com.meizu.myplusbase.net.bean.StoreProductItemServiceBean

/**
 * 服务列表及其富文本信息
 *
 */
class ServiceInfo {

    val highlight: SpannableStringBuilder = SpannableStringBuilder()
    val services: MutableList<StoreProductItemServiceBean> = ArrayList()
}
