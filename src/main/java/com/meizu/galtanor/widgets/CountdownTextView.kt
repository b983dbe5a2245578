/*
 * A text view that counts down. startCountdown disables it and rewrites its text on each interval
 * from a format string. When time runs out, or when stopCountdown is called, it is re-enabled and
 * shows idle text. Colours, texts, duration and interval come from XML attributes with resource
 * defaults, and the overridden setEnabled restyles the view on every enable change.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable

class CountdownTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var enabledColor = 0
    private var disabledColor = 0
    private var durationSeconds = 0
    private var intervalSeconds = 0
    private var timer: CountDownTimer? = null
    private var defaultText: String = ""
    private var idleText: String = ""
    private var countdownFormat: String = ""
    init {
        readAttributes(context, attrs)
    }
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val whiteColor = ContextCompat.getColor(context, R.color.white90)
        // This local shadows the field of the same name, hence the this.disabledColor assignment
        // below.
        val disabledColor = ContextCompat.getColor(context, R.color.white40)
        val defaultTextString = context.getString(R.string.get_sms_verify_code)
        val idleTextString = context.getString(R.string.get_sms_verify_code)
        val countdownFormatString = context.getString(R.string.get_sms_verify_code_again)
        val array = context.obtainStyledAttributes(attrs, MemberLayoutStyleable.CountdownTextView)
        // Attributes are read by position; duration defaults to 60 seconds and the interval to 1
        // second.
        enabledColor = array.getColor(4, whiteColor)
        this.disabledColor = array.getColor(1, disabledColor)
        durationSeconds = array.getInt(0, 60)
        intervalSeconds = array.getInt(3, 1)
        defaultText = array.getString(5) ?: defaultTextString
        idleText = array.getString(6) ?: idleTextString
        countdownFormat = array.getString(2) ?: countdownFormatString
        array.recycle()
        text = defaultText
        isEnabled = true
    }
    fun startCountdown() {
        timer?.cancel()
        // Any running timer is cancelled first, so only one drives the text. The extra 100 ms
        // keeps the first tick at the full duration: with 60 s, roughly 60100 ms remain, and
        // dividing by 1000 gives 60 rather than 59.
        timer = object : CountDownTimer(durationSeconds * 1000L+100, intervalSeconds * 1000L) {
            override fun onFinish() {
                post {
                    showIdleText()
                }
            }
            override fun onTick(millisUntilFinished: Long) {
                post {
                    // countdownFormat must accept one integer argument, the whole seconds left.
                    text = String.format(countdownFormat, millisUntilFinished / 1000)
                }
            }
        }
        disable()
        timer?.start()
    }

    fun stopCountdown() {
        timer?.cancel()
        showIdleText()
    }

    private fun showIdleText() {
        isEnabled = true
        text = idleText
    }

    /**
     * Cancelling on detach stops ticks from updating a view that is off screen; the text stays as
     * the last tick left it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }

    /**
     * Every enable change, including those from init and showIdleText, swaps the text colour and
     * background between the enabled and disabled styles.
     */
    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        if (enable) {
            setTextColor(enabledColor)
            setBackgroundResource(R.drawable.shape_line_white_bg)
        } else {
            setTextColor(disabledColor)
            setBackgroundResource(R.color.transparent)
        }
    }
    private fun disable() {
        isEnabled = false
    }

}
