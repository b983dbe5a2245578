/*
 * Draws a row of tab views inside a horizontal scroll view and keeps it in step with a ViewPager.
 * setupWithViewPager builds one tab per adapter page and listens to the pager: page scrolls move
 * the indicator and page selections move the selected tab. When asked, it rebuilds the tabs
 * whenever the adapter or its data change. selectTab is the single path for selection: it updates
 * the views, notifies listeners, moves the pager on taps and places the indicator, which
 * dispatchDraw paints at the bottom edge.
 */
package com.meizu.myplusbase.widgets.tablayout

import android.content.Context
import android.content.res.ColorStateList
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Scrollable tab strip bound to a ViewPager: one tab per page title, the selected tab follows the
 * pager and an indicator bar under the tab title follows the page scroll.
 */
open class GoogleTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    /**
     * Callbacks go to listeners in the order they were added.
     */
    interface OnTabSelectedListener {
        /** [byUser] is true when the tab was tapped, false when the pager moved. */
        fun onTabSelected(tab: Tab?, byUser: Boolean)

        fun onTabUnselected(tab: Tab?)

        fun onTabReselected(tab: Tab?)
    }

    /**
     * The same callbacks under another name, registered like any other listener.
     */
    interface OnTabChangeListener : OnTabSelectedListener

    class Tab internal constructor(val tabView: TabItemView) {
        /**
         * The tab's index in tabs; -1 until the tab is added, and again after removeAllTabs.
         */
        var position: Int = -1
            internal set

        val view: TabItemView
            get() = tabView

        /**
         * Reads and writes the title view directly, so a change shows at once.
         */
        var text: CharSequence?
            get() = tabView.titleView.text
            set(value) {
                tabView.titleView.text = value
            }
    }

    class TabItemView(context: Context) : LinearLayout(context) {
        val titleView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            maxLines = 1
        }

        /**
         * The title's size, without the tab's side padding.
         */
        val contentWidth: Int
            get() = titleView.width

        val contentHeight: Int
            get() = titleView.height

        init {
            gravity = Gravity.CENTER
            // 12 dp of side padding, e.g. 36 px at density 3.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, 0)
            addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Holds the tab views in the same order as tabs, so an index means the same tab in both.
     */
    private val tabStrip = LinearLayout(context)
    private val tabs = ArrayList<Tab>()
    private val listeners = ArrayList<OnTabSelectedListener>()
    /**
     * Null when no tab is selected; dispatchDraw then draws no indicator.
     */
    private var selectedTab: Tab? = null
    private var viewPager: ViewPager? = null
    private var pagerAdapter: PagerAdapter? = null
    /**
     * When true, selection leaves the strip's scroll position alone.
     */
    private var disableAutoScroll = false
    /**
     * Null gives the tabs no background.
     */
    private var rippleColor: ColorStateList? = null
    /**
     * States are matched in order: the selected state comes first, and the empty state matches
     * everything else.
     */
    private var textColors = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(Color.BLACK, 0x99000000.toInt())
    )
    private val indicatorHelper = TabIndicatorHelper()
    /**
     * Its left and right come from TabIndicatorHelper; dispatchDraw sets the top and bottom
     * itself.
     */
    private val indicator = ColorDrawable(Color.BLACK)
    /**
     * 3 dp truncated to whole pixels, e.g. 8 px at density 2.75.
     */
    private val indicatorHeight = (3 * resources.displayMetrics.density).toInt()

    private val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val start = getTabAt(position)?.tabView ?: return
            val end = getTabAt(position + 1)?.tabView
            // At offset 0, or on the last page, the indicator sits under the current tab.
            // Otherwise it is placed between the two tabs, e.g. position 1 with offset 0.25 passes
            // tabs 1 and 2 with fraction 0.25.
            if (end == null || positionOffset <= 0f) {
                indicatorHelper.setDrawableBounds(this@GoogleTabLayout, start, indicator)
            } else {
                indicatorHelper.setDrawableBoundsBetween(this@GoogleTabLayout, start, end, positionOffset, indicator)
            }
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            // Skips the tab already selected, so a tap, whose selectTab sets currentItem, does not
            // come back here as a reselect.
            getTabAt(position)?.let { if (it !== selectedTab) selectTab(it, false) }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private val adapterObserver = object : DataSetObserver() {
        // Any change in the adapter's data rebuilds every tab from scratch.
        override fun onChanged() = populateFromPagerAdapter()

        override fun onInvalidated() = populateFromPagerAdapter()
    }

    /**
     * A new adapter on the pager is bound and observed; this listener is registered only when
     * autoRefresh is on.
     */
    private val adapterChangeListener = ViewPager.OnAdapterChangeListener { _, _, newAdapter ->
        setPagerAdapter(newAdapter, true)
    }

    init {
        isHorizontalScrollBarEnabled = false
        // Lets the strip stretch to at least the scroll view's width when the tabs are narrower.
        isFillViewport = true
        setWillNotDraw(false)
        tabStrip.orientation = LinearLayout.HORIZONTAL
        addView(tabStrip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        // Adding the same listener twice has no effect.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun addOnTabChangeListener(listener: OnTabChangeListener) = addOnTabSelectedListener(listener)

    fun removeOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.remove(listener)
    }

    val tabCount: Int
        get() = tabs.size

    /**
     * Null for any index outside the tabs, including -1.
     */
    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    fun getSelectedTabPosition(): Int = selectedTab?.position ?: -1

    /**
     * The tab is not yet in the strip. It takes the current colours and ripple, and a tap on it
     * selects it with byUser true.
     */
    fun newTab(): Tab {
        val tab = Tab(TabItemView(context))
        tab.tabView.titleView.setTextColor(textColors)
        tab.tabView.background = rippleColor?.let { RippleDrawable(it, null, null) }
        tab.tabView.setOnClickListener { selectTab(tab, true) }
        return tab
    }

    /**
     * The first tab added to an empty layout is selected, without counting as a user choice.
     */
    fun addTab(tab: Tab) = addTab(tab, tabs.size, tabs.isEmpty())

    open fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        tabs.add(position, tab)
        // Inserting shifts the later tabs, so every position is renumbered.
        tabs.forEachIndexed { index, t -> t.position = index }
        tabStrip.addView(
            tab.tabView, position,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        )
        if (setSelected) selectTab(tab, false)
    }

    fun removeAllTabs() {
        // Listeners are not told of the lost selection; the old Tab objects report position -1.
        tabStrip.removeAllViews()
        tabs.forEach { it.position = -1 }
        tabs.clear()
        selectedTab = null
    }

    /** A tap on the selected tab reports a reselect; otherwise the old tab is unselected first. */
    fun selectTab(tab: Tab?, byUser: Boolean) {
        val current = selectedTab
        if (tab != null && tab === current) {
            // The listener list is copied, so a listener may add or remove listeners during its
            // callback.
            listeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        current?.tabView?.isSelected = false
        if (current != null) listeners.toList().forEach { it.onTabUnselected(current) }
        // Set before the pager moves, so the onPageSelected that follows finds this tab already
        // selected.
        selectedTab = tab
        // Passing null only clears the selection, after the old tab has been reported unselected.
        if (tab == null) return
        tab.tabView.isSelected = true
        // Only taps move the pager; a selection that comes from the pager already matches its
        // current item.
        if (byUser) viewPager?.currentItem = tab.position
        // Posted, so the tab has been laid out and its left edge and width are known.
        tab.tabView.post {
            indicatorHelper.setDrawableBounds(this, tab.tabView, indicator)
            invalidate()
            if (!disableAutoScroll) {
                // Centres the tab in the strip, e.g. left 600 and width 200 in a 1000 px view
                // scrolls to 600 - 400 = 200.
                smoothScrollTo(tab.tabView.left - (width - tab.tabView.width) / 2, 0)
            }
        }
        listeners.toList().forEach { it.onTabSelected(tab, byUser) }
    }

    open fun setupWithViewPager(viewPager: ViewPager?) = setupWithViewPager(viewPager, true)

    /** With [autoRefresh] the tabs are rebuilt whenever the pager's adapter or its data change. */
    open fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        // Listeners on a previous pager are removed first, so only one pager drives the tabs.
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager?.removeOnAdapterChangeListener(adapterChangeListener)
        this.viewPager = viewPager
        // A null pager clears all tabs and stops observing the adapter.
        if (viewPager == null) {
            setPagerAdapter(null, false)
            return
        }
        viewPager.addOnPageChangeListener(pageListener)
        // Without autoRefresh, the tabs are built once from the current adapter and never rebuilt.
        if (autoRefresh) viewPager.addOnAdapterChangeListener(adapterChangeListener)
        setPagerAdapter(viewPager.adapter, autoRefresh)
    }

    private fun setPagerAdapter(adapter: PagerAdapter?, observe: Boolean) {
        // The old adapter is released first, so it no longer triggers rebuilds.
        pagerAdapter?.unregisterDataSetObserver(adapterObserver)
        pagerAdapter = adapter
        if (observe) adapter?.registerDataSetObserver(adapterObserver)
        populateFromPagerAdapter()
    }

    private fun populateFromPagerAdapter() {
        // Tabs are added unselected; then the pager's current page is selected once and reported
        // with byUser false.
        removeAllTabs()
        val adapter = pagerAdapter ?: return
        for (i in 0 until adapter.count) {
            addTab(newTab().apply { text = adapter.getPageTitle(i) }, i, false)
        }
        // Without a pager, the first tab is the one selected.
        val current = viewPager?.currentItem ?: 0
        getTabAt(current)?.let { selectTab(it, false) }
    }

    fun setTabRippleColor(color: ColorStateList?) {
        rippleColor = color
        // Each tab gets its own RippleDrawable, because a drawable holds the state of one view;
        // null removes the backgrounds.
        tabs.forEach { it.tabView.background = color?.let { c -> RippleDrawable(c, null, null) } }
    }

    /** When disabled, selecting a tab no longer scrolls it into the middle of the strip. */
    fun setDisableAutoScroll(disable: Boolean) {
        disableAutoScroll = disable
    }

    /** Title colours of unselected and selected tabs; the indicator takes the selected one. */
    fun setTextColors(normalColor: Int, selectedColor: Int) {
        textColors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(selectedColor, normalColor)
        )
        // The indicator takes the selected colour at once; tabs made later get the new colours
        // from newTab.
        indicator.color = selectedColor
        tabs.forEach { it.tabView.titleView.setTextColor(textColors) }
        invalidate()
    }

    /** The indicator spans the tab title, not the whole tab. */
    fun isTabIndicatorFullWidth(): Boolean = false

    override fun dispatchDraw(canvas: Canvas) {
        // Drawn after the children, so the indicator lies over the tab backgrounds.
        super.dispatchDraw(canvas)
        if (selectedTab == null) return
        val bounds = indicator.bounds
        // Keeps the helper's left and right and pins the bar to the bottom indicatorHeight pixels.
        indicator.setBounds(bounds.left, height - indicatorHeight, bounds.right, height)
        indicator.draw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Tab positions can change with layout, so the indicator is anchored again on the selected
        // tab.
        selectedTab?.let { indicatorHelper.setDrawableBounds(this, it.tabView, indicator) }
    }
}
