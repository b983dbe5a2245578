/*
 * Works as the callback that PostUtil.prepareEdit hands to queryStoreProducts. Once the
 * store-product lookup for a post finishes, it requests the editable copy of that post and then
 * either opens the editor or shows an error. Control runs through invoke, then a LiveData observer
 * on getEditablePost, then onEditPostLoaded, which hides the progress the caller showed. The
 * product result is carried along unchanged, so the editor receives both the post and its
 * products. A failed product lookup ends the chain before the post is requested.
 */
package app.banner

import android.os.Bundle
import app.util.navigateTo
import app.util.toLiveData
import app.util2.toArrayList
import app.network.ApiClient
import app.ui.host.PageHost
import app.ui.host.hostActivity
import app.ui.host.lifecycleOwner
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreProductItem

/**
 * Implements a function type, so an instance can be passed wherever a Resource product callback is
 * expected. The four constructor values are only held to be forwarded into onEditPostLoaded.
 */
class EditPostCallback(private val component: PageHost, private val detail: PostDetailData, private val autoJump: Boolean, private val onSuccess: ((PostDetailData, List<StoreProductItem>?) -> Unit)?) : (Resource<List<StoreProductItem>>) -> Unit{
    override fun invoke(storeProducts: Resource<List<StoreProductItem>>) {
        // The callback returns with nothing done when isPageGone is true, and in that case the
        // progress started by prepareEdit is not hidden.
        if (component.isPageGone()) {
            return
        }
        // A failed product query ends the flow here: progress is hidden, the server message is
        // toasted when there is one, and the editable post is never requested.
        if (!storeProducts.success) {
            component.hideProgress()
            storeProducts.message?.let { component.showToast(it) }
            return
        }

        // The observer is bound to the page's lifecycle owner, and every value the LiveData emits
        // goes through onEditPostLoaded.
        ApiClient.forumService.getEditablePost(detail.detailId).toLiveData().observe(component.lifecycleOwner) { postResource ->
            onEditPostLoaded(component, autoJump, detail, onSuccess, storeProducts, postResource)
        }
    }

    companion object {
        private fun onEditPostLoaded(
            component: PageHost,
            autoJump: Boolean,
            detail: PostDetailData,
            onSuccess: ((PostDetailData, List<StoreProductItem>?) -> Unit)?,
            storeProducts: Resource<List<StoreProductItem>>,
            postResource: Resource<PostDetailData>
        ) {
            // Progress is hidden before the result is checked, so it clears on both success and
            // failure of the post request.
            component.hideProgress()
            if (postResource.success && postResource.data != null) {
                if (autoJump) {
                    // A format of 1 selects the dynamic editor; null or any other value selects
                    // article. For example, null becomes 0 and gives "article".
                    val type = if ((detail.format ?: 0) == 1) "dynamic"
                    else "article"
                    component.hostActivity.navigateTo("/edit/post_page") {
                        withBundle("extra", Bundle().apply {
                            putString("edit_type", type)
                            // Products are attached only when the query returned data. A post
                            // without store cards still attaches an empty list.
                            storeProducts.data?.let {
                                putParcelableArrayList("use_products", it.toArrayList())
                            }
                        })
                        withParcelable("reedit_data", postResource.data)
                    }
                }

                // onSuccess runs whether or not autoJump navigated. The data was checked for null
                // in the condition above.
                onSuccess?.invoke(postResource.data!!, storeProducts.data)
            } else {
                // On failure or missing data, only the message is shown, when present, and
                // onSuccess is not called.
                postResource.message?.let { component.showToast(it) }
            }
        }
    }
}
