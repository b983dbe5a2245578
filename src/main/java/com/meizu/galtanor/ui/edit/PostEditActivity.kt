/*
 * Hosts the post editor: it picks an editing fragment (dynamic or article) from the view model's
 * edit type, then connects the title bar, the confirm and draft buttons and the bottom bar to that
 * fragment. A fragment-lifecycle callback keeps `fragment` pointing at the latest attached
 * BasePostEditFragment, and most editor actions are routed through that reference. onCreate
 * injects the route extras and hands them to viewModel.init. If init fails, the activity finishes;
 * otherwise setup and observation begin. Edit-type changes arrive as view-model events, are
 * confirmed in a dialog, and are applied by switchEditType, which swaps the fragment and the bar
 * mode.
 */
package com.meizu.galtanor.ui.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.banner.launchCollect
import app.ui.dialog.ConfirmDialogBuilder
import app.util.KeyboardHeightHelper as KeyboardUtils
import app.util.NavBarInsets
import app.util2.replaceFragment
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityPostEditBinding
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.ui.edit.article.ArticleBarFragment
import com.meizu.galtanor.ui.edit.article.ArticleEditFragment
import com.meizu.galtanor.ui.edit.bar.PostEditBottomBar
import com.meizu.galtanor.ui.edit.bar.PostEditHotTopicFragment
import com.meizu.galtanor.ui.edit.dynamic.DynamicEditFragment
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.StoreProductItem
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import post.edit.PostKind
import router.ServiceLocator
import ui.edit.PostEditActions

@Route(path = "/edit/post_page")
class PostEditActivity : BaseUiComponentBindingActivity<GaltanorActivityPostEditBinding>(),
	KeyboardUtils.OnKeyboardHeightListener {

	@Autowired(name = "medias")
	@JvmField
	var medias: ArrayList<MediaItem>? = null

	/**
	 * A non-null value means an existing post is being re-edited: the draft button is hidden, and
	 * timing and draft are switched off in the bottom bar.
	 */
	@Autowired(name = "reedit_data")
	@JvmField
	var reeditData: PostDetailData? = null

	@Autowired(name = "extra")
	@JvmField
	var extra: Bundle? = null

	/**
	 * Null until an editor fragment attaches, so each delegated call below uses a safe call and
	 * does nothing in that case.
	 */
	private var fragment: BasePostEditFragment? = null

	private val viewModel: PostEditViewModel by viewModels()
	/**
	 * -1 means no insets have been seen yet; the first insets pass stores the navigation bar
	 * height here.
	 */
	private var statusBarHeight = -1
	/**
	 * NONE mode is enough because this is only touched from main-thread callbacks.
	 */
	private val editHelper: PostEditActions by lazy(LazyThreadSafetyMode.NONE) { PostEditActions() }

	val bottomBar: PostEditBottomBar
		get() = binding.editBottomBar

	override fun onCreate(savedInstanceState: Bundle?) {
		// This is registered before super.onCreate, so fragments restored from saved state during
		// super.onCreate are also captured; false limits it to direct children of
		// supportFragmentManager.
		supportFragmentManager.registerFragmentLifecycleCallbacks(
			object : FragmentManager.FragmentLifecycleCallbacks() {
				override fun onFragmentAttached(
					fm: FragmentManager,
					f: Fragment,
					context: Context
				) {
					if (f is BasePostEditFragment) {
						fragment = f
						bindConfirmEnabled()
					}
				}
			},
			false
		)
		super.onCreate(savedInstanceState)
		// Injection must come first, because init reads medias, extra and reeditData.
		ServiceLocator.getInstance().inject(this)
		if (!viewModel.init(extra, medias, reeditData)) {
			showToast("数据异常, 请重试")
			finish()
			// Return so that no bottom bar or editor setup runs on a finishing activity.
			return
		}
		setupBottomBar()
		observeViewModel()
	}

	private fun setupBottomBar() {
		val capability = viewModel.capability
		viewModel.editType?.let {
			bottomBar.setEditorMode(
				it,
				capability.contentCreateVote,
				capability.contentCreateActivity,
				capability.contentTiming && reeditData == null,
				reeditData == null && capability.draftEnable
			)
		}
		bottomBar.setItemClickCallback { item ->
			val handled = fragment?.onBottomBarItemClick(item, bottomBar) == true
			if (!handled) {
				editHelper.handleBarItemClick(bottomBar, item, this, viewModel)
			}
		}
		bottomBar.setStatusDeleteCallback { item ->

			viewModel.removeItem(item)
		}
		bottomBar.setStatusClickCallback { item ->
			editHelper.handleStatusItemClick(item, this, viewModel)
		}
		bottomBar.setAddLocationCallback { item ->
			editHelper.handleBarItemClick(bottomBar, item, this, viewModel)
		}

		binding.tvConfirm.setThrottledClickListener {
			fragment?.saveContent(false)
		}
		binding.tvDraft.setThrottledClickListener {
			fragment?.saveContent(true)
		}
		binding.tvTitle.setThrottledClickListener {
		}
		binding.tvCancel.setThrottledClickListener {
			onBackPressed()
		}
		if (viewModel.detail != null) {
			binding.tvTitle.clearDrawables()

		}
		if (viewModel.editType == "article") {
			binding.tvTitle.setText(R.string.post_article_title)
		} else if (viewModel.editType == "dynamic") {
			binding.tvTitle.setText(R.string.post_dynamic_title)
		}
		if (reeditData != null) {
			binding.tvDraft.setGone()
		}
		setupEditor()
	}

	private fun setupEditor() {
		KeyboardUtils.register(this, this)
		// Runs on every insets dispatch but records the height only once, then forwards to the
		// default handling so layout insets still apply.
		binding.clPostEditRoot.setOnApplyWindowInsetsListener { _, insets ->
			if (statusBarHeight == -1) {
				statusBarHeight = NavBarInsets.getNavigationBarHeight(insets)
			}
			binding.clPostEditRoot.onApplyWindowInsets(insets)
		}

		// 恢复编辑类型
		when (viewModel.editType) {

			"dynamic" -> {
				// After recreation the restored fragment is already attached and is kept; on a
				// fresh start `fragment` is null, so one is added. An unknown edit type adds no
				// editor.
				if (fragment !is DynamicEditFragment) {
					replaceFragment(
						R.id.fl_editor,
						DynamicEditFragment()
					)
				}
			}
			"article" -> {
				if (fragment !is ArticleEditFragment) {
					replaceFragment(
						R.id.fl_editor,
						ArticleEditFragment()
					)
				}
			}
		}

		// 加载推荐话题列表
		replaceFragment(
			binding.editBottomBar.getRecommendContainerId(),
			PostEditHotTopicFragment()
		)
	}

	override fun onKeyboardHeightChanged(height: Int) {
		fragment?.onKeyboardHeightChanged(height)
		// A height above 0 is treated as the keyboard being open.
		bottomBar.setExtraInfoOpen(height > 0)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		editHelper.handleActivityResult(requestCode, resultCode, data, viewModel)
	}

	override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityPostEditBinding {
		return GaltanorActivityPostEditBinding.inflate(inflater)
	}

	private fun observeViewModel() {
		viewModel.itemEvents.launchCollect(lifecycleScope) { data ->
			bottomBar.handleRequest(data)
		}
		// Each emitted type first needs confirmation; switchEditType runs only on the positive
		// button.
		viewModel.editTypeEvents.launchCollect(lifecycleScope) { editType ->
			ConfirmDialogBuilder.create()
				.setPositiveTextRes(R.string.galtanor_confirm)
				.setNegativeTextRes(R.string.galtanor_cancel)
				.setSubtitle(getString(R.string.edit_change_hints))
				.setPositiveCallback {
					switchEditType(editType)
				}.show(this)
		}
		viewModel.detailLiveData.observe(this) {
			if (it == null) return@observe
			// 恢复日程草稿状态
			if (it.isContentDraft == 1) {
				setScheduleState(it.schedule > 0, it.schedule)
			}
		}
	}

	/**
	 * On hides the draft button and turns confirm into the scheduled-send label with an icon; off
	 * restores the draft button and the plain send label.
	 */
	fun setScheduleState(on: Boolean, schedule: Long) {
		viewModel.setSchedule(on, schedule)
		if (on) {
			binding.tvDraft.setGone()
			binding.tvConfirm.setLeftDrawableRes(
				R.drawable.galtanor_ic_draft_send,
				dimenPx(R.dimen.convert_54px),
				dimenPx(R.dimen.convert_54px)
			)
			binding.tvConfirm.setText(R.string.post_schedule_ready)
		} else {
			binding.tvDraft.setVisible()
			binding.tvConfirm.clearDrawables()
			binding.tvConfirm.setText(R.string.post_comment)
		}
	}

	/** 编辑类型切换后的界面更新，包括标题、底部栏模式与编辑 Fragment。 */
	private fun switchEditType(editType: String) {
		// The view model is updated before the bar mode is rebuilt from its capability.
		viewModel.setEditType(editType)

		if (editType == "article") {
			binding.tvTitle.setText(R.string.post_article_title)
		} else if (editType == "dynamic") {
			binding.tvTitle.setText(R.string.post_dynamic_title)
		}
		val capability = viewModel.capability
		binding.editBottomBar.setEditorMode(
			editType,
			capability.contentCreateVote,
			capability.contentCreateActivity,
			capability.contentTiming && reeditData == null,
			reeditData == null && capability.draftEnable
		)

		val transaction = supportFragmentManager.beginTransaction()
		// 切换编辑内容的Fragment
		val fragment = if (editType == "dynamic") {
			DynamicEditFragment()
		} else {
			ArticleEditFragment()
		}
		fragment.arguments = Bundle().apply { putBoolean("from_change_edit", true) }
		val bar =
			supportFragmentManager.findFragmentByTag(ArticleBarFragment::class.java.simpleName)
		// The article bar is removed in the same transaction, so it does not survive a switch to
		// the dynamic editor.
		bar?.let { transaction.remove(it) }

		// commitAllowingStateLoss lets the switch go ahead even after state has been saved, at the
		// cost of the change possibly not being restored.
		transaction.replace(R.id.fl_editor, fragment, fragment::class.java.simpleName)
			.commitAllowingStateLoss()

	}

	fun onDetailLoaded(detail: PostDetailData, products: List<StoreProductItem>?) {
		viewModel.setProducts(products)
		fragment?.hideStickerPanel()
		binding.tvTitle.clearDrawables()
		// Format 1 maps to the dynamic editor; every other value maps to the article editor.
		switchEditType(if (detail.format == 1) "dynamic" else "article")

		// This empty transaction is queued after the replace committed by switchEditType, so
		// setDetail runs only once the new editor has been executed.
		supportFragmentManager
			.beginTransaction()
			.runOnCommit {
				viewModel.setDetail(detail)
			}
			.commitAllowingStateLoss()



	}

	override fun onBackPressed() {
		// Without an editor fragment, back behaves normally.
		val fm = fragment ?: run {
			super.onBackPressed()
			return
		}
		// True from the fragment means unsaved work, so the user must confirm before leaving.
		if (!fm.interceptBackPress()) {
			super.onBackPressed()
		} else {
			confirmExit()
		}
	}

	private fun confirmExit() {
		ConfirmDialogBuilder.create()
			.setPositiveTextRes(R.string.exit)
			.setNegativeTextRes(R.string.galtanor_cancel)
			.setTitle(getString(R.string.quit_edit_hints))
			.setPositiveCallback {
				// This calls the superclass version directly, so it bypasses the interception
				// above and cannot reopen the dialog.
				super.onBackPressed()
			}
			.show(this)
	}

	override fun onResume() {
		super.onResume()
		// Clears a loading flag left set, for example on returning from another screen.
		if (viewModel.loadingState.value == true) {
			viewModel.loadingState.value = false
		}
	}

	/**
	 * 编辑类型变化
	 */
	fun onChangeEditType(editType: PostKind) {
		fragment?.handleEditType(editType)
	}

	private fun bindConfirmEnabled() {
		// The fragment reports through this callback whether confirm should be enabled.
		fragment?.checkCanExit {
			binding.tvConfirm.isEnabled = it
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Releases the listener registered in setupEditor.
		KeyboardUtils.unregister(window)
	}

	fun getStatusBarHeight(): Int {
		// Returns 0 until the first insets pass has run.
		return statusBarHeight.takeIf { it != -1 } ?: 0
	}

	companion object

}
