/*
 * An AlertDialog that takes an explicit theme resource and adds no behavior.
 */
package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

class AppAlertDialog(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {

}
