package store.detail.state

/**
 * 属性选项
 * attrName 属性名称
 *
 */
class AttributeOption(
        var isSelected: Boolean,
        val attrId: String,
        val categoryId: String,
        val attrName: String
)
