/*
 * Gives base-library code that has no Context of its own the application context from
 * getApplication.
 */
package com.meizu.myplusbase

import android.content.Context
import app.util.getApplication

/**
 * The application context for base-library code that holds none.
 */
object BaseLibProvider {
    fun getContext(): Context = getApplication()
}
