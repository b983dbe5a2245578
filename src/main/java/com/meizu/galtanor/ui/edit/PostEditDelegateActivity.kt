/*
 * Acts as a routed entry point with no UI of its own that turns a post id into the full post
 * editor. It injects the post_id extra and fetches the editable post. On failure it shows the
 * server message and closes. On success it queries the products of the post's store cards, opens
 * /edit/post_page with the post and those products, and closes. Both paths end in finish(), so the
 * activity is gone once the request (and, on success, the product lookup) has answered.
 */
package com.meizu.galtanor.ui.edit

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.banner.PostUtil
import app.network.ApiClient
import app.util.ToastHelper
import app.util.navigateTo
import app.util.toLiveData
import app.util2.toArrayList
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource

@Route(path = "/edit/post_delegate_page")
class PostEditDelegateActivity : FragmentActivity() {

    @Autowired(name = "post_id")
    @JvmField
    var postId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before postId is read on the next line; without it the request would go out
        // with the empty default id.
        ARouter.getInstance().inject(this)
        // Observing with the activity as lifecycle owner means results arriving after it is
        // destroyed are not delivered.
        ApiClient.forumService.getEditablePost(postId).toLiveData().observe(this) { resource ->
            onEditablePostLoaded(resource)
        }
    }

    private fun onEditablePostLoaded(resource: Resource<PostDetailData>) {
        // A successful response with null data is treated as a failure too, so the success path
        // below can rely on resource.data being present.
        if (!resource.success || resource.data == null) {
            // 获取失败
            resource.message?.let { msg -> ToastHelper.postNewToast(msg) }
            // With a null message the activity closes without any toast.
            finish()
            return
        }
        // 获取成功: the products of the post's store cards go with it, as the detail's re-edit passes them.
        PostUtil.queryStoreProducts(resource.data.content) { products ->
            navigateTo("/edit/post_page") {
                val bundle = Bundle()
                // A format of 1 opens the editor in "dynamic" mode; any other value, such as 0 or
                // 2, opens it in "article" mode.
                bundle.putString("edit_type", if (resource.data.format == 1) "dynamic" else "article")
                // If the product query returns null data, use_products is left out of the bundle
                // entirely instead of being sent as an empty list.
                products.data?.let { bundle.putParcelableArrayList("use_products", it.toArrayList()) }
                withBundle("extra", bundle)
                withParcelable("reedit_data", resource.data)
            }
            // Finishing inside the callback keeps this activity alive until the product lookup
            // answers, so navigation is not cut off.
            finish()
        }
    }
}
