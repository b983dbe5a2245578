/*
 * Shows a bottom sheet with one text row per Option; Builder collects the options and constructs
 * and shows the dialog in one call. Construction inflates the layout, wires the cancel view and
 * fills the rows, reading items only then, so options added afterwards are not shown. Tapping a
 * row runs its runnable and then dismisses.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meizu.myplusbase.common.BaseBottomSheetDialog
import com.cyderix.dreamcar.R
import app.util.getStringRes

class SimpleOptionDialog(
    context: Context,
    private val items: List<Option>
) : BaseBottomSheetDialog(context) {
  private val container: LinearLayout

  init {
    setContentView(R.layout.galtanor_dialog_simple_option)
    // setContentView must run first; the !! throws if the layout has no ll_parent.
    container = findViewById(R.id.ll_parent)!!
    findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
      onCancelClicked(it)
    }
    populateOptions()
  }

  private fun runOption(index: Int, view: View) {
    items[index].runnable.run()
    dismiss()
  }

  private fun addOptionView(): TextView {
    val view = LayoutInflater.from(context)
        .inflate(
            R.layout.galtanor_item_dialog_simple_option_text,
            container,
            false
        )
    // Inflating with attachToRoot false returns the item view itself with container's layout
    // params, so the cast below requires its root to be a TextView.
    container.addView(view, 0)
    return view as TextView
  }

  private fun populateOptions() {
    // Each view is inserted at index 0, so walk the items backwards to keep their order.
    for (i in items.indices.reversed()) {
      val view = addOptionView()
      // Only NORMAL gets the normal color; WARNING gets the negative color.
      if (items[i].type === Option.OptionType.NORMAL) {
        view.setTextColor(ContextCompat.getColor(context, R.color.galtanor_color_option_dialog_normal))
      } else {
        view.setTextColor(ContextCompat.getColor(context, R.color.galtanor_color_option_dialog_negative))
      }
      view.text = items[i].text
      // The lambda captures i, so each row runs its own item.
      view.setOnClickListener { v -> runOption(i, v) }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
  }

  private fun onCancelClicked(view: View) {
    dismiss()
  }

  class Builder {
    private val options: ArrayList<Option> = ArrayList()
    fun show(context: Context): SimpleOptionDialog {
      val dialog = SimpleOptionDialog(context, options)
      dialog.show()
      return dialog
    }

    fun addOptionRes(
        res: Int,
        type: Option.OptionType,
        onClick: Runnable
    ): Builder {
      return addOption(getStringRes(res), type, onClick)
    }

    fun addOption(text: String, type: Option.OptionType, onClick: Runnable): Builder {
      options.add(Option(text, type, onClick))
      return this
    }
  }

  class Option(val text: String, val type: OptionType, val runnable: Runnable) {
    enum class OptionType {
      NORMAL,
      WARNING
    }
  }
}
