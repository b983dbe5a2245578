/*
 * Registers an ARouter ImagePreviewProvider service at the preview route; its init does nothing.
 */
package imagepreview

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.myplusbase.route.service.ImagePreviewProvider

@Route(path = "/func/image_preview")
class ImagePreviewProviderImpl : ImagePreviewProvider {
    override fun init(context: Context?) {

    }

}
