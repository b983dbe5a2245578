package com.meizu.galtanor.ui.member.medal

import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.home.dialog.NewMedalTipsDialog
import com.meizu.galtanor.ui.member.MemberScreens.data
import com.meizu.galtanor.ui.member.MemberScreens.openHome
import com.meizu.galtanor.ui.member.MemberScreens.signInNew
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-medal dialog home shows for a medal the member was granted and has not been shown yet. */
@RunWith(RobolectricTestRunner::class)
class HonorMedalDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /** A new medal of the catalogue granted to [uid], not yet shown to them; returns its name and id. */
    private fun grantNewMedal(uid: Long): Pair<String, Long> {
        // The name ends in nanoTime modulo one million, at most six digits, so each test run's
        // medal names differ.
        val name = "勋章" + System.nanoTime() % 1_000_000
        val medalId = data.add("medals", JsonObject().apply {
            addProperty("name", name)
            addProperty("desc", "测试勋章")
            addProperty("icon", "https://static.example/medal/$name.png")
        }).get("id").asLong
        data.add("medalGrants", JsonObject().apply {
            addProperty("uid", uid)
            addProperty("medalId", medalId)
            addProperty("distributeTime", "2024-05-01")
            addProperty("time", System.currentTimeMillis())
            // notified false marks the grant as not yet shown, which is what this test expects
            // home to show.
            addProperty("notified", false)
            addProperty("wear", false)
        })
        return name to medalId
    }

    private fun medalDialog(home: GaltaNorHomeActivity): NewMedalTipsDialog {
        var dialog: NewMedalTipsDialog? = null
        waitUntil("the new-medal dialog") {
            dialog = home.supportFragmentManager.fragments.filterIsInstance<NewMedalTipsDialog>().firstOrNull()
            // The dialog counts as found only once its view exists, so medalName can read it.
            dialog?.view != null
        }
        return dialog!!
    }

    private fun medalName(dialog: NewMedalTipsDialog) =
        dialog.requireView().findViewById<TextView>(R.id.tv_medal_name).text.toString()

    private fun wornBy(uid: Long): Long? = synchronized(data) {
        // Holds data's monitor while scanning, like isFollowing, and gives null while the member
        // wears nothing.
        data.list("medalWear").firstOrNull { it.get("uid").asLong == uid }?.get("medalId")?.asLong
    }

    @Test
    fun homeShowsANewMedalOnceAndItCanBeWornThere() {
        val me = signInNew("新勋章" + System.nanoTime() % 100000)
        val (first, _) = grantNewMedal(me)
        // The first opening of home shows the first medal.
        assertEquals(first, medalName(medalDialog(openHome(5))))

        // Shown once: the next time home opens, only a medal granted since is shown; it is worn from the dialog.
        val (second, secondId) = grantNewMedal(me)
        val home = openHome(5)
        val dialog = medalDialog(home)
        assertEquals(second, medalName(dialog))
        dialog.requireView().findViewById<TextView>(R.id.tv_check).performClick()
        // Tapping check must record a medalWear row pointing at the second medal before the dialog
        // goes away.
        waitUntil("the medal to be worn") { wornBy(me) == secondId }
        waitUntil("the dialog to close") { home.supportFragmentManager.fragments.none { it is NewMedalTipsDialog } }
    }
}
