/*
 * Wraps a single Glide bitmap request in a LiveData so callers can observe the result; one
 * instance is shared through the companion.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.meizu.myplusbase.net.bean.Resource

/**
 * Loads a remote image as a bitmap through Glide, e.g. for a share thumbnail.
 */
class BitmapLoader private constructor() {

    /**
     * model is a URL or a drawable resource id. The LiveData gets one Resource: success with a
     * bitmap at most size x size pixels, or a failure when the image cannot be loaded.
     */
    fun loadBitmapAsync(model: Any, size: Int): LiveData<Resource<Bitmap>> {
        // Each call returns a new LiveData that receives a single value, success or failure.
        val result = MutableLiveData<Resource<Bitmap>>()
        // Glide is bound to the application context, so the load is not tied to any page's
        // lifecycle.
        Glide.with(getApplication()).asBitmap().load(model).into(object : CustomTarget<Bitmap>(size, size) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // postValue delivers the value on the main thread, whichever thread calls it.
                result.postValue(Resource(success = true, data = resource))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                result.postValue(Resource(success = false, message = "image load failed: $model"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return result
    }

    companion object {
        /**
         * Created on first access and shared afterwards.
         */
        val instance: BitmapLoader by lazy { BitmapLoader() }
    }
}
