/*
 * Lets a fragment remove itself from its parent manager even after that manager has saved its
 * state.
 */
package com.meizu.baselibs.ui

import androidx.fragment.app.Fragment

/**
 * Root of the program's fragments.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Closes this fragment by removing it from its manager; panels call it on back or outside tap.
     */
    open fun onBackPressed() {
        // parentFragmentManager throws when the fragment is not attached, hence the early return.
        if (!isAdded) return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
