/*
 * Gives every activity a short toast helper that subclasses can override.
 */
package com.meizu.baselibs.ui

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the program's activities.
 */
abstract class BaseActivity : AppCompatActivity() {

    open fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
