package app.color

import com.cyderix.dreamcar.R

/** Layouts read under short names. */
object LayoutIds {
    /** The theme title bar: status bar area, back icon and title. */
    @JvmField val c = R.layout.widget_theme_title_bar
}
