package com.meizu.galtanor.ui.edit

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.ui.ProductCardView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStartedForResult
import com.meizu.galtanor.ui.edit.PublishScreens.deliverResult
import com.meizu.galtanor.ui.edit.PublishScreens.open
import com.meizu.galtanor.ui.edit.PublishScreens.openEditor
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.rowWith
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import com.meizu.galtanor.ui.edit.extra.product.StoreProductSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Two store products picked from the article editor's product button show as two filled cards in the editor. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class ProductCardTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun pickedProductsShowFilledCardsInTheEditor() {
        signInNewUser()
        val editor = openEditor("article")
        val names = listOf("车载香氛", "品牌保温杯")
        names.forEach { name ->
            pastTapGuard()
            editor.findViewById<View>(R.id.view_add_product).performClick()
            val (started, _) = awaitStartedForResult(editor, StoreProductSelectActivity::class.java)
            val picker = open(StoreProductSelectActivity::class.java, started)
            picker.findViewById<EditText>(R.id.et_search).setText(name)
            val results = picker.findViewById<ViewGroup>(R.id.rv_search_result)
            waitUntil("$name in the search") { rowWith(results, name) != null }
            rowWith(results, name)!!.performClick()
            waitUntil("the product picker to answer") { picker.isFinishing }
            deliverResult(editor, started, picker)
        }

        val list = editor.findViewById<ViewGroup>(R.id.widget_container)
        val cards = { (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ProductCardView>() }
        waitUntil("two product cards") { cards().size == 2 }
        assertEquals(names.toSet(), cards().map { it.binding.tvTitle.text.toString() }.toSet())
        cards().forEach { card ->
            val goods = rows("storeGoods") { it.get("name").asString == card.binding.tvTitle.text.toString() }.first()
            assertEquals(goods.get("sellingPoint").asString, card.binding.tvSubtitle.text.toString())
            assertEquals("¥" + goods.getAsJsonArray("skus")[0].asJsonObject.get("price").asString, card.binding.tvPrice.text.toString())
            assertNotNull(card.binding.ivProduct.drawable)
            assertTrue(card.focusHighlightEnabled)
        }
    }
}
