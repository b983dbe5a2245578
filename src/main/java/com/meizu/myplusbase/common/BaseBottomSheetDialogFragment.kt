/*
 * A bottom sheet fragment base that applies the shared sheet style, dims the backdrop to 0.4, and
 * adds itself through a commit that tolerates state loss.
 */
package com.meizu.myplusbase.common

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meizu.myplusbase.R

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, and DialogFragment builds it after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.bottom_sheet_dialog);
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.dimAmount = 0.4f
        window?.attributes = layoutParams
    }

    fun showSafely(manager: FragmentManager) {
        // commitAllowingStateLoss lets the add go through even after the host has saved its state.
        // The tag is the subclass's simple class name.
        manager.beginTransaction().add(this, this::class.java.simpleName).commitAllowingStateLoss()
    }
}
