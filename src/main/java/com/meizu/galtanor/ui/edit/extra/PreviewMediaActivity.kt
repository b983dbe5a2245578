/*
 * Shows a full-screen preview of one image or video, given by path or URL, and lets the user
 * return a delete request to the caller. Routed arguments fill the @Autowired fields in onCreate.
 * The media type then picks the image path, which loads into a subsampling image view, or the
 * video path, which hands a Uri to the video view. Lifecycle callbacks pause, resume and release
 * the video view, and paused records whether a pause has happened.
 */
package com.meizu.galtanor.ui.edit.extra

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.meizu.galtanor.databinding.GaltanorActivityPreviewMediaBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import app.gallery.MediaType2
import app.ui.SubsamplingImageTarget
import app.util2.FileUtils
import app.util2.setGone
import app.util2.setVisible
import router.ServiceLocator

@Route(path = "/edit/media_preview")
class PreviewMediaActivity : BaseUiComponentBindingActivity<GaltanorActivityPreviewMediaBinding>() {

    @Autowired(name = "preview_item")
    @JvmField
    var previewItem: String? = null

    @Autowired(name = "preview_index")
    @JvmField
    var previewIndex: Int = 0

    @Autowired(name = "media_type")
    @JvmField
    var mediaType: String? = null

    private var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Autowired fields before they are read. A missing preview item closes the
        // screen at once.
        ServiceLocator.getInstance().inject(this)
        if (previewItem == null) {
            finish()
            return
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivDelete.setOnClickListener {
            val intent = Intent()
            intent.putExtra("delete", true)
            intent.putExtra("index", previewIndex)
            // Reports result code 1000 with delete=true and previewIndex, the index the activity
            // was opened with.
            setResult(1000, intent)
            finish()
        }
        // Any type other than the IMAGE name, including null, takes the video path.
        if (mediaType == MediaType2.IMAGE.name) {
            showImagePreview()
        } else {
            showVideoPreview()
        }
    }

    private fun showImagePreview() {
        // The listener is set before any image source, so onReady, which hides the progress bar,
        // cannot fire unobserved.
        binding.ivPreview.setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
            override fun onReady() {
                binding.pbProgress.setGone()
            }

            override fun onImageLoaded() {
            }

            override fun onPreviewLoadError(e: Exception?) {
            }

            override fun onImageLoadError(e: Exception?) {
            }

            override fun onTileLoadError(e: Exception?) {
            }

            override fun onPreviewReleased() {
            }
        })
        binding.pbProgress.setVisible()
        // Both http and https addresses match this test, and Glide downloads them as a file for
        // the image view. Anything else is parsed as a local path or URI string.
        if (previewItem?.startsWith("http") == true) {
            Glide
                .with(this)
                .asFile()
                .load(previewItem)
                .into(SubsamplingImageTarget(binding.ivPreview))
        } else {
            val uri = FileUtils.parseUri(this, previewItem!!)
            binding.ivPreview.setImage(ImageSource.uri(uri))
        }
    }

    private fun showVideoPreview() {
        val uri: Uri = FileUtils.parseUri(this, previewItem!!)
        binding.pbProgress.setGone()
        binding.ivPreview.setGone()
        binding.videoView.setVideoSource(uri)
        binding.videoView.prepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
    }

    override fun onPause() {
        super.onPause()
        if (mediaType == MediaType2.VIDEO.name) {
            binding.videoView.pause()
        }
        paused = true
    }

    override fun createViewBinding(inflater: LayoutInflater): GaltanorActivityPreviewMediaBinding {
        return GaltanorActivityPreviewMediaBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()

        // paused only becomes true after an onPause, so the first onResume after creation does not
        // call resume on the newly prepared video.
        if (mediaType == MediaType2.VIDEO.name && paused) {
            binding.videoView.resume()
        }
        setLightStatusBar(true)
    }
}
