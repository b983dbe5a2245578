/*
 * Opens PostCombineParentActivity directly with a combine_id extra that names an album written
 * into the data. It then waits until the page shows the album's name and both of its posts. The
 * album record lists its posts by id under postIds, and the titles are matched through the test's
 * nanoTime tag.
 */
package com.meizu.galtanor.ui.community

import android.content.Intent
import backend.StandInBackend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.combine.PostCombineParentActivity
import com.meizu.galtanor.ui.community.CommunityScreens.data
import com.meizu.galtanor.ui.community.CommunityScreens.newPost
import com.meizu.galtanor.ui.community.CommunityScreens.newUser
import com.meizu.galtanor.ui.community.CommunityScreens.texts
import com.meizu.galtanor.ui.community.CommunityScreens.waitUntil
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A post collection (PageRouter.openCombine: /post/combine with combine_id = the album's domain). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class PostCombineTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun collectionShowsItsNameAndPosts() {
        val author = newUser("合集作者")
        val tag = System.nanoTime()
        // map returns the ids in creation order, which is the order they are written into postIds.
        val postIds = (1..2).map { newPost(author, "合集帖子 $tag-$it") }
        // The same string goes into the album record and into the combine_id extra; that string is
        // what ties the page to this album.
        val domain = "album$tag"
        data.add("albums", JsonObject().apply {
            addProperty("domain", domain)
            addProperty("name", "合集 $tag")
            addProperty("summary", "合集简介")
            addProperty("template", 0)
            add("postIds", JsonArray().apply { postIds.forEach { add(it) } })
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), PostCombineParentActivity::class.java)
            .putExtra("combine_id", domain)
        // Robolectric's setup() takes the activity through create, start and resume, so loading
        // has begun before the wait.
        val page = Robolectric.buildActivity(PostCombineParentActivity::class.java, intent).setup().get()
        waitUntil("the collection's name and posts", { texts(page.window.decorView) }) {
            // The album name must equal a whole text, while the post titles are matched with
            // contains.
            texts(page.window.decorView).let { shown ->
                "合集 $tag" in shown && (1..2).all { i -> shown.any { it.contains("合集帖子 $tag-$i") } }
            }
        }
    }
}
