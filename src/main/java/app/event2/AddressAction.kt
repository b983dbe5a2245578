package app.event2

/**
 * Kind of action that an AddressActionEvent applies to its address.
 */
enum class AddressAction {
    EDIT, // 编辑
    DELETE, // 删除
    SET_DEFAULT, // 设为默认地址
    CLICK_SELECT // 点击选择
}
