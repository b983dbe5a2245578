/*
 * A bottom sheet fragment base using the bottom_sheet_dialog_2 style. The style is set in
 * onCreate, the 0.4 dim in onStart, and showSafely adds the fragment with a commit that allows
 * state loss.
 */
package com.meizu.myplusbase.common

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meizu.myplusbase.R

abstract class BaseBottomSheetDialogFragment2 : BottomSheetDialogFragment(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottom_sheet_dialog_2);
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        // The dialog window exists by onStart. Assigning the attributes back applies the changed
        // dim amount.
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.dimAmount = 0.4f
        window?.attributes = layoutParams
    }

    fun showSafely(manager: FragmentManager) {
        // Tagged with the subclass's simple name. Allowing state loss lets this call succeed after
        // onSaveInstanceState.
        manager.beginTransaction().add(this, this::class.java.simpleName).commitAllowingStateLoss()
    }
}
