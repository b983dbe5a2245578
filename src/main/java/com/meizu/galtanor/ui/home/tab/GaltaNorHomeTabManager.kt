/*
 * Switches the home screen's tab fragments inside one container, keeping each tab's fragment in
 * the FragmentManager under its tab type as tag so it is detached and reattached rather than
 * recreated. showTab builds a single transaction that attaches the existing fragment or adds a new
 * one, detaches the previous current fragment, and commits at once. Because the manager registers
 * itself for lifecycle callbacks, any resumed fragment of a known tab class also becomes current,
 * so the state stays in step when fragments are restored without showTab running. The current tab
 * type can be saved to and read back from a Bundle under a fixed key.
 */
package com.meizu.galtanor.ui.home.tab

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.meizu.galtanor.ui.home.buying.HomeBuyingCarFragment
import com.meizu.galtanor.ui.home.discover.HomeDiscoverFragment
import com.meizu.galtanor.ui.home.drive.HomeTestDriveFragment
import com.meizu.galtanor.ui.home.member.main.MeFragment
import com.cyderix.dreamcar.store.home.HomeStoreFragment
import tabs.TabMatcher
import app.util2.logDebug

/**
 * 首页tab的fragment切换管理，按tag复用已添加的fragment
 */
class GaltaNorHomeTabManager(
        private val activity: FragmentActivity,
        private val containerId: Int
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Null until a tab is shown or a known tab fragment resumes; it is the value saveTabType
     * writes.
     */
    private var currentTabType: String? = null
    /**
     * The fragment that the next showTab detaches.
     */
    private var currentFragment: Fragment? = null
    private var interceptor: TabMatcher? = null

    init {
        // Passing false limits the callbacks to fragments of the activity's own FragmentManager,
        // not their child fragments.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, false)
    }

    fun showTab(tabType: String) {
        // With an interceptor set, it receives the current type (null before any tab) and the
        // requested one; a false result drops the request with no state change.
        if (interceptor == null || interceptor!!.matchTab(currentTabType, tabType)) {
            val transation = activity.supportFragmentManager.beginTransaction()
            // The tag equals the tab type given to add below, so a second request for the same tab
            // finds this fragment.
            var fragment = activity.supportFragmentManager.findFragmentByTag(tabType)
            if (fragment != null) {
                transation.attach(fragment)
            } else {
                fragment = createFragment(tabType)
                transation.add(containerId, fragment, tabType)
            }
            // Set before commit, so a resume callback fired during the synchronous commit sees the
            // same values.
            currentTabType = tabType
            if (currentFragment != null) {
                transation.detach(currentFragment!!)
            }
            currentFragment = fragment
            // Runs the transaction synchronously and does not throw if the activity state is
            // already saved.
            transation.commitNowAllowingStateLoss()
        }
    }

    /**
     * Only the five listed types are accepted and any other value throws IllegalStateException;
     * the strings must match those produced in onFragmentResumed.
     */
    fun createFragment(tabType: String): Fragment {
        return when (tabType) {
            "store" -> HomeStoreFragment()
            "discover" -> HomeDiscoverFragment()
            "drive" -> HomeTestDriveFragment()
            "mine" -> MeFragment()
            "buying" -> HomeBuyingCarFragment()
            else -> throw IllegalStateException()
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        val cls: Class<out Fragment> = f.javaClass
        // Compares exact classes, so a subclass of a tab fragment maps to null.
        val targetType = when (cls) {
            HomeDiscoverFragment::class.java -> {
                "discover"
            }
            HomeStoreFragment::class.java -> {
                "store"
            }
            HomeTestDriveFragment::class.java -> {
                "drive"
            }
            HomeBuyingCarFragment::class.java -> {
                "buying"
            }
            MeFragment::class.java -> {
                "mine"
            }
            else -> null
        }
        // Resumes of other fragments leave the current tab unchanged.
        if (targetType != null) {
            currentFragment = f
            currentTabType = targetType
            logDebug(this, TAG, "tab resumed:$targetType")
        }
    }

    fun getSavedTabType(bundle: Bundle?): String? {
        // A null bundle or a missing key gives null.
        return bundle?.getString("key_save_tab_type")
    }

    fun saveTabType(bundle: Bundle) {
        bundle.putString("key_save_tab_type", currentTabType)
    }

    fun setInterceptor(interceptor: TabMatcher) {
        this.interceptor = interceptor
    }

    companion object {
        private const val TAG = "HomeTabManager"
    }
}
