/*
 * Checks store-product cards in articles from two sides. In the first test the editor's product
 * button opens StoreProductSelectActivity once per name: the test searches, taps the match and
 * hands the result back, then checks each card against the backend's storeGoods row. In the second
 * test an article is written directly with BlockGenerator and posted at the backend, and its
 * detail page must list both products. Every test here runs on a screen 480 dp wide and 2400 dp
 * tall.
 */
package com.meizu.galtanor.ui.edit

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.ProductCardView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.func.editor.contract.BlockGenerator
import com.meizu.galtanor.ui.details.DetailScreens
import com.meizu.galtanor.ui.details.adapter.PostDetailAdapter
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStartedForResult
import com.meizu.galtanor.ui.edit.PublishScreens.call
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

/**
 * Two store products picked from the article editor's product button show as two filled cards in the editor;
 * an article published with two product cards shows both in its detail.
 */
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
            // A new picker is started for each product, and its request code is not needed.
            val (started, _) = awaitStartedForResult(editor, StoreProductSelectActivity::class.java)
            val picker = open(StoreProductSelectActivity::class.java, started)
            picker.findViewById<EditText>(R.id.et_search).setText(name)
            val results = picker.findViewById<ViewGroup>(R.id.rv_search_result)
            waitUntil("$name in the search") { rowWith(results, name) != null }
            rowWith(results, name)!!.performClick()
            // The picker finishes itself after a tap, and only then is its result read.
            waitUntil("the product picker to answer") { picker.isFinishing }
            deliverResult(editor, started, picker)
        }

        val list = editor.findViewById<ViewGroup>(R.id.widget_container)
        // The container's children are read again on every call, because cards are added after the
        // results are delivered.
        val cards = { (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ProductCardView>() }
        waitUntil("two product cards") { cards().size == 2 }
        // Compared as sets, so the order in which the cards appear does not matter.
        assertEquals(names.toSet(), cards().map { it.binding.tvTitle.text.toString() }.toSet())
        cards().forEach { card ->
            val goods = rows("storeGoods") { it.get("name").asString == card.binding.tvTitle.text.toString() }.first()
            assertEquals(goods.get("sellingPoint").asString, card.binding.tvSubtitle.text.toString())
            // The price shown is the first SKU's price with a "¥" prefix.
            assertEquals("¥" + goods.getAsJsonArray("skus")[0].asJsonObject.get("price").asString, card.binding.tvPrice.text.toString())
            // The product image has loaded into the card.
            assertNotNull(card.binding.ivProduct.drawable)
            assertTrue(card.focusHighlightEnabled)
        }
    }

    @Test
    fun publishedArticleShowsItsProductCardsInItsDetail() {
        signInNewUser()
        val names = listOf("车载香氛", "品牌保温杯")
        val title = "好物推荐 ${System.nanoTime()}"
        // The content written as the article editor writes it (its BlockGenerator): a paragraph, then one card per product.
        val content = BlockGenerator().apply {
            addText("两件好物")
            names.forEach { name ->
                val id = rows("storeGoods") { it.get("name").asString == name }.first().get("id").asString
                // The product's id is passed as both arguments.
                addStoreProduct(id, id)
            }
        }.generateToJson()
        // The article is created at the backend as the signed-in user, with format 2 and the
        // generated blocks as its content.
        val reply = call("POST", "u/content/auth/create/v4", JsonObject().apply {
            addProperty("title", title)
            addProperty("content", content)
            addProperty("format", 2)
        })
        assertEquals(200, reply.get("code").asInt)
        // The post id is looked up by its unique title; single() fails if no post or more than one
        // matches.
        val postId = rows("posts") { it.get("title")?.takeUnless { t -> t.isJsonNull }?.asString == title }.single().get("id").asLong

        val detail = DetailScreens.openPost(postId).get()
        // Waits until both product names appear among the detail list's texts.
        waitUntil("both product cards in the detail") { DetailScreens.listTexts(detail).containsAll(names) }
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        // Exactly two items of the adapter's data have view type 159, one for each product.
        assertEquals(2, (list.adapter as PostDetailAdapter).data.count { it.viewType == 159 })
    }
}
