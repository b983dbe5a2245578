/*
 * Starts the app from the splash and accepts the consent dialog. It then checks that the home
 * screen opens on its buying fragment, and dumps the visible texts and a PNG of the decor view.
 * NATIVE graphics mode lets drawing onto a Canvas produce real pixels for the screenshot. Each
 * step idles the main looper, so posted dialog and navigation work has run before it is checked.
 */
package com.meizu.galtanor

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.home.buying.HomeBuyingCarFragment
import com.meizu.galtanor.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start as a user meets it: the splash asks for privacy consent, agreeing opens the home screen
 * on its default tab (buying), and the screen's texts are printed and drawn to target/home-screen.png.
 * Also the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun consentOnSplashOpensHomeOnBuyingTab() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails if the latest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The positive button is the one that agrees.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(splash).nextStartedActivity
        assertNotNull("agreeing opens the next screen", next)
        assertEquals(GaltaNorHomeActivity::class.java.name, next.component?.className)
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing)

        val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Only visible fragments count, so a hidden tab's fragment cannot satisfy the check.
        val shown = home.supportFragmentManager.fragments.filter { it.isVisible }
        assertTrue(shown.any { it is HomeBuyingCarFragment })

        println("== home screen ==")
        printTexts(home.window.decorView)
        // The path is relative to the working directory, and the target folder must already exist,
        // because outputStream does not create it.
        saveScreenshot(home.window.decorView, File("target/home-screen.png"))
    }

    private fun saveScreenshot(view: View, file: File) {
        // Needs a laid-out view; a width or height of zero makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Buttons and EditTexts are TextViews too, so their text is printed as well.
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
