package app.banner

import com.meizu.myplusbase.net.bean.OrderDetailBean

/**
 * 订单状态检查工具类
 */
object OrderStatusChecker {
    
    /**
     * 判断订单是否为已关闭状态
     * 
     * @param orderInfo 订单详情数据，可为空
     * @return 如果订单状态为 4、5、6、7、8 之一返回true，否则返回false
     */
    fun isClosedStatus(orderInfo: OrderDetailBean?): Boolean {
        // A missing order is treated as not closed.
        if (orderInfo == null) {
            return false
        }
        return orderInfo.status == 4 ||
               orderInfo.status == 5 ||
               orderInfo.status == 6 ||
               orderInfo.status == 7 ||
               orderInfo.status == 8
    }
    
    /**
     * 获取订单状态分组
     * 
     * @param orderInfo 订单详情数据，可为空
     * @return 如果订单状态为 2 或 3，返回1，否则返回2
     */
    fun statusGroup(orderInfo: OrderDetailBean?): Int {
        // A null order or null status falls into the else branch and gets group 2.
        return when (orderInfo?.status) {
            2,
            3 -> 1
            else -> 2
        }
    }
}
