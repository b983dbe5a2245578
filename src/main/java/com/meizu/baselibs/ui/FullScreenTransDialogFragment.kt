/*
 * Builds a dialog with no title whose window is made to fill the screen each time it starts, with
 * a transparent background and a dim that subclasses set by overriding getDimAmount. The window
 * work runs in onStart, after super.onStart has shown the dialog, so it applies to the live
 * window. The extra init and show names all lead to the same two methods.
 */
package com.meizu.baselibs.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dialog that covers the whole window with a transparent background; only its content and the dim
 * behind it show.
 */
abstract class FullScreenTransDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the title bar before the dialog is built; theme 0 keeps the
        // default dialog theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        initWindowStyle()
    }

    /** How dark the area behind the dialog gets, 0 to 1. */
    open fun getDimAmount(): Float = 0.5f
    /**
     * initWindowStyle reads this method, so overriding either one changes the dim, and an override
     * here takes precedence over getDimAmount.
     */
    open fun dimAmount(): Float = getDimAmount()

    /**
     * Full-screen, transparent window; safe to call more than once.
     */
    fun initWindowStyle() {
        // Returns quietly while no dialog exists, for example before it is created or when the
        // fragment is not shown as a dialog.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Clearing the decor padding lets the content reach the screen edges, which the default
        // dialog frame would inset.
        window.decorView.setPadding(0, 0, 0, 0)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(dimAmount())
    }

    fun initWindow() = initWindowStyle()
    fun setFullScreen() = initWindowStyle()

    /**
     * Adds the dialog allowing state loss, tagged with its class name.
     */
    fun show(manager: FragmentManager) {
        // commitAllowingStateLoss lets a call made after onSaveInstanceState go through instead of
        // throwing. The dialog may then not come back after the activity is recreated.
        manager.beginTransaction()
            .add(this, javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    fun showDialog(manager: FragmentManager) = show(manager)
    fun showInManager(manager: FragmentManager) = show(manager)
}
