/*
 * Fades a toolbar and slides a set of bottom views according to an AppBarLayout's collapse offset.
 * bind must run before the first offset callback, because it sets the lateinit toolbar and
 * registers this listener. Below fadeStart the toolbar is transparent and the views sit lowered by
 * translateDistance. Past that point, fade progress grows linearly across the window up to
 * fadeEnd. The views animate up once progress reaches 1 and back down when it falls below 1, and
 * the translated flag stops each animation from restarting on every offset callback.
 */
package app.banner

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.meizu.myplusbase.utils.dimenFloat
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.ptrpullrefreshlayout.PtrPullRefreshLayout
import com.cyderix.dreamcar.R
import richtext.span.FadeTarget

/**
 * 顶部 Toolbar 淡入控制器
 * 负责根据滚动位置控制 Toolbar 淡入和底部区域的位移动画
 */
class AppBarFadeController : AppBarLayout.OnOffsetChangedListener {
    // 淡入滚动起始位置
    private val fadeStart: Int = dimenPx(R.dimen.convert_21px)

    // 淡入滚动结束位置
    private val fadeEnd: Int = dimenPx(R.dimen.convert_219px)

    // 底部区域位移距离
    private val translateDistance: Float = dimenFloat(R.dimen.convert_160px)

    // 位移动画是否已触发
    private var translated = false

    // 渐显 Toolbar 引用
    private lateinit var fadeToolbar: FadeTarget

    // 底部内容区引用
    private val translateViews: MutableList<View> = mutableListOf()

    // 下拉刷新布局引用
    private var refreshLayout: PtrPullRefreshLayout? = null

    /**
     * 绑定 Toolbar 和底部区域视图
     */
    fun bind(
        appBarLayout: AppBarLayout,
        fadeToolbar: FadeTarget,
        translateViews: List<View>
    ) {
        this.fadeToolbar = fadeToolbar
        this.translateViews.clear()
        this.translateViews.addAll(translateViews)
        appBarLayout.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val fadeDistance = (fadeEnd - fadeStart).toFloat()

        // verticalOffset is zero or negative while the bar collapses, so negating it gives the
        // scrolled distance.
        val scrollY = -verticalOffset
        // Inside this early range the views are set straight back to their lowered position
        // without animation, and this happens on every callback.
        if (scrollY < fadeStart) {
            // 重置到初始状态
            refreshLayout?.isEnabled = true
            fadeToolbar.setFadeProgress(0f)
            translateViews.forEach { it.translationY = translateDistance }
            return
        }

        // 禁用下拉刷新，防止冲突
        refreshLayout?.isEnabled = false

        // 计算补间比例，Toolbar 从 0 - 1
        val progress = (scrollY - fadeStart) / fadeDistance
        // With, say, fadeStart 20 and fadeEnd 220, a scrollY of 120 gives (120 - 20) / 200 = 0.5.
        // Progress is not clamped, so it exceeds 1 beyond fadeEnd.
        fadeToolbar.setFadeProgress(progress)

        // 底部区域位移动画
        when {
            // Runs once when progress first reaches 1, raising the views to their resting position
            // over 130 ms.
            progress >= 1f && !translated -> {
                translated = true
                translateViews.forEach {
                    it.animate()
                        .translationY(0f)
                        .setDuration(130)
                        .start()
                }
            }

            // Runs once when the user scrolls back inside the fade window, lowering the views
            // again over 100 ms.
            progress < 1f && translated -> {
                translated = false
                translateViews.forEach {
                    it.animate()
                        .translationY(translateDistance)
                        .setDuration(100)
                        .start()
                }
            }
        }
    }
}
