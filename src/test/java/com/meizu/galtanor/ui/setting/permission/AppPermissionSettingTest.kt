/*
 * Checks that the app permission page reads each permission's grant state from the system, both
 * when it first shows and again when it comes back to the front. Grants are set through
 * Robolectric's application shadow before the activity is built. Each row is found by its title
 * text, and its tips view is read. A full pause-to-resume cycle after granting location makes the
 * page refresh that row.
 */
package com.meizu.galtanor.ui.setting.permission

import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.member.MemberScreens.viewWithText
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** App permissions (/setting/permission): each row shows whether the permission is granted. */
@RunWith(RobolectricTestRunner::class)
class AppPermissionSettingTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    private fun AppPermissionSettingActivity.stateOf(title: String): String? {
        // Returns null while the title is not on screen yet, or when its parent is not a
        // ViewGroup, so waitUntil can poll on it. The tips view is looked up among the title's
        // parent's descendants, which treats that parent as the row.
        val row = viewWithText(window.decorView, title)?.parent as? ViewGroup ?: return null
        return row.findViewById<TextView>(R.id.tips).text.toString()
    }

    @Test
    fun rowsShowGrantedAndDeniedPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.ACCESS_COARSE_LOCATION")
        val controller = Robolectric.buildActivity(AppPermissionSettingActivity::class.java).setup()
        val page = controller.get()
        waitUntil("the rows") { page.stateOf("Camera") != null }
        assertEquals(page.getString(R.string.allowed_tips), page.stateOf("Camera"))
        assertEquals(page.getString(R.string.not_allowed_tips), page.stateOf("Location"))

        // Back from the system settings with location granted: the row follows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION")
        // Runs the activity through the same callbacks it gets when the user leaves for system
        // settings and returns, so the row must update on restart or resume, not only at creation.
        controller.pause().stop().restart().start().resume()
        waitUntil("the location row to follow") { page.stateOf("Location") == page.getString(R.string.allowed_tips) }
    }
}
