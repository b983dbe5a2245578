/*
 * Adapts a nullable POI into a sectioned list entry, flagged as header or row.
 */
package poi.list

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.entity.SectionEntity

class PoiListItem(
    val poiItem: PoiItem?,
    private val headerRow: Boolean
) : SectionEntity {

    override val isHeader: Boolean
        get() = headerRow
}
