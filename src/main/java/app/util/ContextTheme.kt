package app.util

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.cyderix.dreamcar.R

/** The context under the app theme, so that dialogs an SDK builds from any context get themed views. */
fun wrapWithTheme(context: Context): Context = ContextThemeWrapper(context, R.style.AppTheme)
