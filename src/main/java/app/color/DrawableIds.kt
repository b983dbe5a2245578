package app.color

import com.cyderix.dreamcar.R

/** Drawables read under short names. */
object DrawableIds {
    /** The default back arrow of the title bar. */
    @JvmField val c = R.drawable.widget_title_bar_back
}
