/*
 * Fragment transaction helpers that tag each fragment with its class's simple name, so a lookup by
 * tag finds any earlier fragment of that class. The add variants skip a class that is already
 * present. Every commit allows state loss, so it can run after state is saved, and the change may
 * then be lost on restore.
 */
package app.util2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.addFragment(container: Int, fragment: Fragment) {
    if (supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
        supportFragmentManager.beginTransaction()
            .add(container, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }
}

fun Fragment.addChildFragment(container: Int, fragment: Fragment) {
    // Uses parentFragmentManager, the manager that holds this fragment, not childFragmentManager,
    // so container must belong to that manager's host.
    if (parentFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
        parentFragmentManager.beginTransaction()
            .add(container, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }
}

/**
 * commitNow runs the add synchronously, so the fragment is attached when this returns.
 */
fun AppCompatActivity.addFragmentNow(container: Int, fragment: Fragment) {
    if (supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
        supportFragmentManager.beginTransaction()
            .add(container, fragment, fragment.javaClass.simpleName)
            .commitNowAllowingStateLoss()
    }
}

/**
 * Removing and adding happen in one transaction, so a previous instance with the same class-name
 * tag is swapped out atomically. The transaction goes on the back stack, so the fragment closes
 * itself with popBackStack().
 */
fun Fragment.replaceChildFragmentNow(container: Int, fragment: Fragment) {
    val prevFrag = parentFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)
    val trans = parentFragmentManager.beginTransaction()
    if (prevFrag != null) trans.remove(prevFrag)
    trans
        .add(container, fragment, fragment.javaClass.simpleName)
        .addToBackStack(null)
        .commitAllowingStateLoss()
    // Runs the queued transaction before returning, so the new fragment is in place for the
    // caller.
    parentFragmentManager.executePendingTransactions()
}

/**
 * No tag check: replace removes whatever sits in container and adds this fragment even if its
 * class is already there.
 */
fun AppCompatActivity.replaceFragment(container: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction()
        .replace(container, fragment, fragment.javaClass.simpleName)
        .commitAllowingStateLoss()
}

@JvmName("addFragmentAlt")
fun addFragment(activity: AppCompatActivity, container: Int, fragment: Fragment) =
    activity.addFragment(container, fragment)
