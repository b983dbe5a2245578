package store.detail.state

/**
 * 单个属性
 *
 */
class AttributeCategory (
        val categoryId: String,
        val categoryName: String,
        val attributes: List<AttributeOption>
)
