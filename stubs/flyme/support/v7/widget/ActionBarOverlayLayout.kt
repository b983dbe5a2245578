// Stand-in for the vendor AppCompat decor layout (flyme.support.v7.widget.ActionBarOverlayLayout);
// the app only checks whether an activity's content parent is one.
package flyme.support.v7.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ActionBarOverlayLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
