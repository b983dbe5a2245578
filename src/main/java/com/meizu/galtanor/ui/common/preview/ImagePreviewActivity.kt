/*
 * Opens a full-screen image preview. start puts the index, URL list, thumbnail rect and two flags
 * into the Intent, and leaves the transition drawable in a companion field because it is not put
 * in the Intent. onCreate reads everything back, passes it to ImagePreviewTopFragment, clears the
 * shared field, and then finishes the activity once that fragment detaches. start has to run
 * before onCreate so that the field still holds the drawable, and a second start before that
 * onCreate replaces it.
 */
package com.meizu.galtanor.ui.common.preview

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util2.toArrayList
import app.util2.transparentSystemBars

class ImagePreviewActivity : FragmentActivity() {
    companion object {
        /**
         * Shared by all instances. start sets it, onCreate reads it once and resets it, and
         * onDestroy resets it again.
         */
        private var transitionDrawable: Drawable? = null

        /**
         * 打开图片预览页面
         * @param context 上下文
         * @param index 将要显示的图片索引
         * @param imageList 图片列表
         * @param drawable 交给预览页面过渡显示的图片
         * @param srcRect 点击的缩略图的位置
         * @param centerCrop 点击的缩略图是否是centerCrop裁减模式
         * @param disableCollapseAnimation 是否在退出这个页面的时候不执行折叠动画直接关闭页面
         */
        fun start(
            context: Context,
            index: Int,
            imageList: List<String>,
            drawable: Drawable?,
            srcRect: Rect?,
            centerCrop: Boolean,
            disableCollapseAnimation: Boolean
        ) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra("index", index)
            intent.putStringArrayListExtra("list", imageList.toArrayList())
            intent.putExtra("rect", srcRect)
            intent.putExtra("centerCrop", centerCrop)
            intent.putExtra("disableAnim", disableCollapseAnimation)
            // Set just before startActivity so that the new activity's onCreate finds it.
            transitionDrawable = drawable
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentSystemBars()
        super.onCreate(savedInstanceState)
        val imageList = intent.getStringArrayListExtra("list")
        // A missing extra gives null, which is handled the same as an empty list: the activity
        // closes before any fragment is shown.
        if (imageList.isNullOrEmpty()) {
            finish()
            return
        }
        // When an extra is missing, the index falls back to 0, the rect to null and both flags to
        // false.
        val index = intent.getIntExtra("index", 0)
        val srcRect = intent.getParcelableExtra<Rect>("rect")
        val centerCrop = intent.getBooleanExtra("centerCrop", false)
        val disableAnim = intent.getBooleanExtra("disableAnim", false)
        val drawable = transitionDrawable
        ImagePreviewTopFragment.show(
            index,
            imageList,
            drawable,
            srcRect,
            centerCrop,
            disableAnim,
            supportFragmentManager
        )
        // Reset once the fragment has the drawable, so the companion field holds no reference
        // while the preview is open.
        transitionDrawable = null
        finishOnTopFragmentDetached()
    }

    private fun finishOnTopFragmentDetached() {
        // The false argument watches only fragments on this manager and not nested child
        // fragments. Once ImagePreviewTopFragment detaches, the activity has nothing left to show.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                // The isDestroyed check skips finish when the detach happens during the activity's
                // own teardown.
                if (f is ImagePreviewTopFragment && !this@ImagePreviewActivity.isDestroyed) {
                    finish()
                }
            }
        }, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also needed for the early return in onCreate, which finishes before the reset there.
        transitionDrawable = null
    }
}
