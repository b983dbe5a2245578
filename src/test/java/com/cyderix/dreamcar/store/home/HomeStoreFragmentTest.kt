/*
 * Checks the store tab of the home screen from end to end. It opens GaltaNorHomeActivity with the
 * bottom_bar extra set to 4 and waits for a visible HomeStoreFragment showing a goods name. Those
 * names are read straight from the backend's storeGoods data, and the adapter's feed blocks are
 * compared against them. It then clicks a list row showing one of those names, takes the Intent
 * the home screen started, and opens it to confirm the detail shows the same goods.
 */
package com.cyderix.dreamcar.store.home

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.detail.GoodsDetailActivity
import com.cyderix.dreamcar.store.nextStarted
import com.cyderix.dreamcar.store.open
import com.cyderix.dreamcar.store.visibleTexts
import com.cyderix.dreamcar.store.waitUntil
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.myplusbase.net.bean.StoreHomeFeedBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The store tab: the home screen opened on bottom_bar 4 lists the goods the backend holds; a row opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class HomeStoreFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun storeTabListsTheBackendsGoodsAndOpensTheirDetail() {
        // Names come from the backend's own data, so the check holds whatever goods the backend
        // stores at that moment.
        val names = StandInBackend.shared().data.list("storeGoods").map { it.get("name").asString }
        // Granted, so home asks for no permission first.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java)
            .putExtra("bottom_bar", 4)
        val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java, intent).setup().get()

        waitUntil("the store tab shows a goods name", { visibleTexts(home.window.decorView) }) {
            // The store fragment itself must be visible, not merely some matching text somewhere
            // on the home screen.
            home.supportFragmentManager.fragments.any { it is HomeStoreFragment && it.isVisible } &&
                visibleTexts(home.window.decorView).any { it in names }
        }
        val store = home.supportFragmentManager.fragments.first { it is HomeStoreFragment } as HomeStoreFragment
        // Only blocks whose data is a StoreHomeFeedBlock with a detail yield a name; mapNotNull
        // drops every other block.
        val listed = store.adapter.data.mapNotNull { (it.data as? StoreHomeFeedBlock)?.detail?.goodsName }
        // Only the first ten backend names are required in the adapter; the message prints both
        // lists when the check fails.
        assertTrue("listed $listed, backend holds $names", listed.containsAll(names.take(10)))

        // Tapping a goods row opens its detail, which shows that goods.
        val list = store.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // Picks the first attached row showing any backend goods name, skipping rows that show
        // none.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> visibleTexts(row).any { it in names } }
        val name = visibleTexts(row).first { it in names }
        row.performClick()
        // The click must start the detail activity; its Intent is checked before a screen is built
        // from it.
        val started = nextStarted(home)
        assertEquals(GoodsDetailActivity::class.java.name, started.component?.className)
        val detail = open<GoodsDetailActivity>(started)
        waitUntil("the detail shows $name", { visibleTexts(detail.window.decorView) }) { name in visibleTexts(detail.window.decorView) }
    }
}
