/*
 * Binds up to three fixed image buttons from a PostAdItem's entries and turns a tap into a
 * ServerPathEvent on the default EventBus.
 */
package app.post.list

import android.widget.ImageView
import app.banner.ImageLoader
import app.event2.ServerPathEvent
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.meizu.myplusbase.net.bean.PostAdItem
import org.greenrobot.eventbus.EventBus
import store.item.model.ViewDataWrapper

/**
 * The row of three entry buttons placed in a feed; a tap routes to the entry's link.
 */
class AdButtonProvider : BaseItemProvider<ViewDataWrapper>() {

    /**
     * Must stay distinct from the other providers' item types, since the adapter selects providers
     * by this value.
     */
    override val itemViewType: Int
        get() = 4003

    override val layoutId: Int
        get() = R.layout.galtanor_item_post_list_ad_button

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val entries = (item.data as PostAdItem).adContentList.orEmpty()
        // Slots follow entry order, and entries past the third are not shown. Example: two entries
        // fill iv_1 and iv_2 and hide iv_3.
        listOf(R.id.iv_1, R.id.iv_2, R.id.iv_3).forEachIndexed { index, id ->
            val button = helper.getView<ImageView>(id)
            val entry = entries.getOrNull(index)
            if (entry == null) {
                setGone(button)
                // Clearing the listener stops a recycled, hidden slot from still sending an
                // earlier row's link.
                button.setOnClickListener(null)
                return@forEachIndexed
            }
            setVisible(button)
            ImageLoader.loadPlain(button, entry.resourceAddress)
            button.setOnClickListener {
                // An entry without a link is shown, but a tap on it does nothing.
                val link = entry.link ?: return@setOnClickListener
                EventBus.getDefault().post(ServerPathEvent(link, entry.clickType))
            }
        }
    }
}
