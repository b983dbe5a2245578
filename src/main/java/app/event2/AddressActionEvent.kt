package app.event2

import com.meizu.myplusbase.net.bean.AddressBean

/**
 * 地址操作事件。
 */
class AddressActionEvent(val type: AddressAction, val addressBean: AddressBean)
