/*
 * Builds chips for the post editor: a topic hint carrying the remaining topic quota, a
 * non-deletable circle chip, and a deletable location chip from a POI. Each chip keeps its source
 * object (TopicQuota, circle or POI) in data for later use.
 */
package post.edit

import android.graphics.Color
import app.util.getStringRes
import com.amap.api.services.core.PoiItem
import com.meizu.myplusbase.net.bean.CircleItemData
import com.cyderix.dreamcar.R
import kotlin.math.max

/**
 * Create [EditChip] helper based on received params.
 */
object EditChipFactory {

    fun createTopicHint(
        currentAddCount: Int,
        maxTopicAddCount: Int
    ): EditChip {
        // Clamped at zero so over-full counts still yield 0; e.g. a max of 3 with 5 added gives 0,
        // and with 2 added gives 1.
        val surplusAddCount = max(0, maxTopicAddCount - currentAddCount)
        // With nothing added yet, the chip shows hint text with a custom background and orange
        // text; otherwise it shows the remaining count with default styling.
        return if (currentAddCount == 0) {
            EditChip(
                icon = R.drawable.galtanor_ic_topic,
                text = getStringRes(R.string.post_edit_add_topic_hints),
                deletable = false,
                data = TopicQuota(surplusAddCount),
                R.drawable.galtanor_bg_add_topic_hint_label,
                Color.parseColor("#FF854E")
            )
        } else {
            EditChip(
                icon = R.drawable.galtanor_ic_topic,
                text = getStringRes(
                    R.string.post_edit_add_topic_limit,
                    surplusAddCount.toString()
                ),
                deletable = false,
                data = TopicQuota(surplusAddCount)
            )
        }
    }

    fun fromCircle(circle: CircleItemData): EditChip {
        return EditChip(
            icon = R.drawable.galtanor_ic_circle,
            text = circle.name.orEmpty(),
            deletable = false,
            data = circle
        )
    }

    fun fromPoi(poiItem: PoiItem): EditChip {
        return EditChip(
            R.drawable.galtanor_ic_location,
            poiItem.title,
            true,
            poiItem,
            isLocation = true
        )
    }
}
