/*
 * Implements the list widget's scroll offset callback and turns each offset into one progress
 * value. The toolbar always gets that value, the tint views get it when fadeViews is true, and the
 * optional fade callback gets it as well.
 */
package app.util

import android.content.Context
import android.view.View
import com.meizu.myplusbase.widgets.FixScrollCallbackRecyclerView
import com.cyderix.dreamcar.R
import richtext.span.FadeTarget

/**
 * Fades a toolbar in while a list scrolls: 0 at the top, 1 once the list has scrolled the fade
 * distance. The tint views follow the same progress when fadeViews is true.
 */
class ToolbarTintController(
    private val toolbar: FadeTarget,
    private val tintViews: List<View>,
    context: Context,
    private val fadeViews: Boolean
) : FixScrollCallbackRecyclerView.FixScrollCallback {

    private val fadeDistance: Int = context.resources.getDimensionPixelSize(R.dimen.convert_219px)

    private var fadeCallback: ((Float) -> Unit)? = null

    fun setFadeCallback(callback: (progress: Float) -> Unit) {
        // Only one callback is kept; a later call replaces it.
        fadeCallback = callback
    }

    override fun onScrollOffset(verticalOffset: Int) {
        // If fadeDistance were 400 px, an offset of 100 would give 0.25; negative offsets clamp to
        // 0 and anything past 400 clamps to 1.
        val progress = (verticalOffset.toFloat() / fadeDistance).coerceIn(0f, 1f)
        toolbar.setFadeProgress(progress)
        if (fadeViews) tintViews.forEach { it.alpha = progress }
        fadeCallback?.invoke(progress)
    }
}
