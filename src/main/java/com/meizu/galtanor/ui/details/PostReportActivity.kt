/*
 * Shows a report screen for a post or a comment. It loads the report reasons from ReportRepository
 * and adds one option row per reason to llParent. It then sends the chosen reason type, with the
 * typed text, to the forum service. onCreate runs the router injection before setupViews, because
 * isComment and contentId decide which endpoint sendReport calls. The last option stands for a
 * free-text reason: choosing it opens a 50-character input and the keyboard, and focus changes
 * slide the content up by a third of the screen height through one reused ValueAnimator.
 * populateOptions fills the selection state in optionBindings and optionCount, and selectOption
 * updates it.
 */
package com.meizu.galtanor.ui.details

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityPostReportBinding
import com.meizu.galtanor.databinding.GaltanorItemTipOffOptionBinding
import com.meizu.myplusbase.net.bean.TipOffOption
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.dimenPx as dimenPixels

import app.network.ApiClient
import app.adapter.event.EditTextFocusListener
import app.util.KeyboardHeightHelper as KeyboardHeightObserver
import app.util.toLiveData
import app.util2.KeyboardUtils
import app.util2.ScreenUtils
import app.util2.setGone as gone
import app.util2.setVisible as visible
import report.load.ReportRepository
import router.ServiceLocator

import com.cyderix.dreamcar.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/post/report")
class PostReportActivity : BaseUiComponentBindingActivity<GaltanorActivityPostReportBinding>(), KeyboardHeightObserver.Listener {

    @Autowired(name = "is_comment")
    @JvmField
    var isComment = false

    /**
     * Stays -1 when the intent has no content_id extra, and sendReport passes it on unchanged.
     */
    @Autowired(name = "content_id")
    @JvmField
    var contentId: Long = -1

    /**
     * Worked out once, on first use, as a third of the screen height; a 2400 px screen gives an
     * 800 px upward shift.
     */
    private val contentOffsetLazy = lazy { ScreenUtils.screenHeight(this) / 3 }

    /**
     * Stops onOptionsLoaded from adding the option rows a second time when the LiveData emits
     * again.
     */
    private var optionsLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator.getRouter().inject(this)
        setupViews()
    }

    override fun inflateBinding(inflater: LayoutInflater) = GaltanorActivityPostReportBinding.inflate(inflater)

    private fun inflateOptionBinding(inflater: LayoutInflater) =
        GaltanorItemTipOffOptionBinding.inflate(inflater, binding.llParent, false)

    private val contentOffset
        get() = contentOffsetLazy.value

    private fun setupViews() {
        binding.vFakeStatusBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = ScreenUtils.statusBarHeight(this@PostReportActivity)
        }
        binding.tvSubmit.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Keeps the submit button above the navigation bar, plus the common horizontal
            // padding.
            bottomMargin = ScreenUtils.navigationBarHeight(this@PostReportActivity) + dimenPixels(R.dimen.galtanor_common_padding_horizon)
        }
        // Caps the input at 50 characters, the same limit the counter text and the limit message
        // use.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(50))
        binding.tvSubmit.setOnClickListener(::onSubmitClicked)
        binding.ivBack.setOnClickListener(::onBackClicked)
        (binding.root.parent as? ViewGroup)?.clipChildren = false
        (binding.root.parent.parent as? ViewGroup)?.clipChildren = false

        loadTipOffOptions()

        binding.tvTextNum.text = binding.etInput.text.let { if (it.isNullOrEmpty()) "0/50" else "$it/50" }
        // Kept across callbacks so the counter text is rewritten only when the length really
        // changes.
        var lastTextLenth = 0
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val newTextLength = s?.toString()?.length ?: 0
                if (newTextLength != lastTextLenth) {
                    binding.tvTextNum.text = if (newTextLength == 0) "0/50" else "$newTextLength/50"
                    lastTextLenth = newTextLength
                }
                // Runs on the main dispatcher after every edit: at 50 characters the limit message
                // shows again. Submit follows non-empty text only while the free-text box is
                // visible.
                getCoroutineScope().launch(Dispatchers.Main) {
                    if (newTextLength >= 50) {
                        showMessageRes(R.string.post_report_text_limit)
                    }
                    if (binding.flInput.isVisible) {
                        binding.tvSubmit.isEnabled = newTextLength > 0
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.etInput.setOnFocusChangeListener(::onFocusChanged)

        KeyboardHeightObserver.observe(this, this)
    }

    /**
     * Uses cached options when the repository has them. Otherwise it shows the spinner, observes
     * the repository LiveData and starts a fetch, and onOptionsLoaded finishes the work.
     */
    private fun loadTipOffOptions() {
        ReportRepository.let {
            if (it.hasOptions()) {
                populateOptions(it.getOptionsValue())
            } else {
                binding.pbProgress.isVisible = true
                it.options.observe(this, ::onOptionsLoaded)
                it.fetchOptions()
            }
        }
    }

    /**
     * Rows are inserted in list order and their bindings appended in the same order. A list index
     * therefore points to both the row position and the entry selectOption reads from
     * optionBindings.
     */
    private fun populateOptions(options: List<TipOffOption>) {
        binding.pbProgress.gone()
        val inflater = LayoutInflater.from(this)
        options.forEachIndexed { index, option ->
            val child = inflateOptionBinding(inflater)
            child.tvTitle.text = option.text
            child.root.setOnClickListener { onOptionClicked(index, option, child) }
            optionBindings.add(child)
            // index 0 of llParent is taken by the header, so options start at 1
            binding.llParent.addView(child.root, index + 1)
        }
        // optionCount - 1 marks the free-text option elsewhere; with 4 options, index 3 opens the
        // input.
        optionCount = options.size
    }

    /**
     * When the keyboard closes by other means the field loses focus, and through onFocusChanged
     * the content slides back down.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        if (!KeyboardUtils.isKeyboardOpen(height) && binding.etInput.hasFocus()) {
            // Clear focus when keyboard disappeared.
            binding.etInput.clearFocus()
        }
    }

    /**
     * selectedIndex means something only once selectedOption is non-null, which happens in
     * selectOption.
     */
    private var selectedOption: TipOffOption? = null
    private var selectedIndex: Int = 0
    private var optionCount: Int = 0
    private val optionBindings = mutableListOf<GaltanorItemTipOffOptionBinding>()

    /**
     * With no selection, the pick-a-reason toast shows. The free-text option also needs text that
     * is not blank after trimming, and any other option submits straight away.
     */
    private fun onSubmitClicked(v: View) {
        selectedOption?.let {
            if (selectedIndex == optionCount - 1) {
                // custom text
                if (binding.etInput.text?.toString()?.trim().isNullOrEmpty()) {
                    Toast.makeText(this, R.string.please_input_tip_off_reason, Toast.LENGTH_SHORT).show()
                } else {
                    sendReport(it.type)
                }
            } else {
                sendReport(it.type)
            }
        } ?: Toast.makeText(this, R.string.please_select_tip_off_reason, Toast.LENGTH_SHORT).show()
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onOptionClicked(index: Int, option: TipOffOption, view: GaltanorItemTipOffOptionBinding) {
        selectOption(index, option, view)
    }

    /**
     * Clears every row's selected state before marking the chosen one, so one row at a time looks
     * selected.
     */
    private fun selectOption(index: Int, option: TipOffOption, view: GaltanorItemTipOffOptionBinding) {
        selectedOption = option
        selectedIndex = index
        optionBindings.forEach { it.viewOption.isSelected = false }
        optionBindings[index].viewOption.isSelected = true
        // The free-text option shows the input and keyboard and enables submit only if text is
        // already typed. Any other option hides both and enables submit at once.
        if (index == optionCount - 1) {
            binding.tvOtherTips.visible()
            binding.flInput.visible()
            binding.viewStubSpace.gone()
            binding.etInput.requestFocus()
            binding.tvSubmit.isEnabled = binding.etInput.text.isNotEmpty()
            KeyboardUtils.showKeyboard(this@PostReportActivity, binding.etInput)
        } else {
            binding.tvOtherTips.gone()
            binding.etInput.clearFocus()
            KeyboardUtils.hideKeyboard(this@PostReportActivity, binding.etInput)
            binding.flInput.gone()
            binding.viewStubSpace.visible()
            binding.tvSubmit.isEnabled = true
        }
    }

    /**
     * Sends the input text whatever option is chosen, so text typed before switching to another
     * option still goes with the report.
     */
    private fun sendReport(type: Int) {
        val result = binding.etInput.text?.toString()

        val call = if (isComment) {
            ApiClient.getForumService().tipOffComment(contentId, type, result)
        } else {
            ApiClient.getForumService().tipOffContent(contentId, type, result)
        }

        // Observed with this activity as owner. Success shows a message and closes the screen;
        // failure shows the server message if there is one, else the generic failure string.
        call.toLiveData().observe(this) {
            if (it.success) {
                showMessageRes(R.string.post_report_submit_success)
                finish()
            } else {
                if (!it.message.isNullOrEmpty()) {
                    showToast(it.message!!)
                } else {
                    showMessageRes(R.string.post_report_submit_failed)
                }
            }
        }
    }

    /**
     * An empty list counts as a failed load: the network error shows and the screen closes after
     * one second.
     */
    private fun onOptionsLoaded(list: List<TipOffOption>) {
        if (list.isEmpty()) {
            showMessageRes(R.string.network_error)
            binding.root.postDelayed({ finish() }, 1000)
        } else {
            if (optionsLoaded) {
                return
            }
            optionsLoaded = true
            populateOptions(list)
        }
    }

    /**
     * Created on the first focus change and reused after that; start plays 0 to 1 (slide up) and
     * reverse plays back toward 0.
     */
    private var offsetAnimator: ValueAnimator? = null
    private var lastFocusChangeTime: Long = 0

    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        offsetContentOnFocus(hasFocus)
    }

    private fun offsetContentOnFocus(hasFocus: Boolean) {
        // Focus events within 100 ms of the last handled one are dropped. The timestamp is updated
        // only for events that get through.
        if (System.currentTimeMillis() - lastFocusChangeTime < 100) {
            Log.d("PostReportActivity", "offsetContentWhenFocusChange fandou")
            return
        }
        Log.d("PostReportActivity", "offsetContentWhenFocusChange:$hasFocus")
        binding ?: return
        if (offsetAnimator == null) {
            offsetAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    val offset = it.animatedValue as Float
                    // With contentOffset 800 and an animated value of 0.5, llParent moves to -400.
                    val finialOffset = -contentOffset * offset
                    binding.llParent.translationY = finialOffset
                }
                addListener(EditTextFocusListener(binding.etInput))
                duration = 200
            }
        } else if (offsetAnimator!!.isRunning) {
            offsetAnimator?.end()
        }
        // Skips the animation when llParent is already at the target position, so a repeated focus
        // event does not play it again.
        if (hasFocus) {
            if (binding.llParent.translationY != -contentOffset.toFloat()) {
                offsetAnimator?.start()
            }
        } else {
            if (binding.llParent.translationY != 0f) {
                offsetAnimator?.reverse()
            }
        }

        lastFocusChangeTime = System.currentTimeMillis()
    }
}
