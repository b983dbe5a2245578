package app.color

import com.cyderix.dreamcar.R

/** View ids read under short names. */
object ViewIds {
    /** The icon at the start of a bar. */
    @JvmField val a = R.id.widget_icon

    /** The area under the system status bar. */
    @JvmField val f = R.id.widget_status_bar

    /** A title text. */
    @JvmField val n = R.id.widget_title
}
