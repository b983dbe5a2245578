/*
 * Shows the enrollment management screen for one post: a header with the activity title, remaining
 * time and enroll/pass counts, a paged member list, status filter tabs and a nickname/uid search.
 * createBinding inflates the views, then setContentView wires the listeners, injects postId
 * through ARouter and starts observing the view model's detail LiveData. Filter tabs, search and
 * retries all go through EnrollManageViewModel and a refresh of its HomeFeedView. Pass/not-pass
 * decisions, made either in a confirm dialog or on the detail screen, write status 1 or -1 into
 * the item and rebind only that row with the "update_enroll_status" payload.
 */
package com.meizu.galtanor.ui.edit.enroll.manage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.google.android.material.appbar.AppBarLayout
import com.meizu.myplus.databinding.GaltanorActivityEnrollManageBinding
import com.meizu.galtanor.ui.common.page.BasePageSupportActivity
import com.meizu.galtanor.ui.edit.enroll.model.IxnoRixItemState
import com.meizu.myplusbase.net.bean.EnrollMemberInfoItem
import com.meizu.myplusbase.utils.dimenPx as dimenToPx
import com.meizu.myplusbase.utils.dp as dp2px
import com.meizu.myplusbase.utils.select as markSelected
import com.meizu.myplusbase.widgets.ThemeTitleBar
import com.cyderix.dreamcar.R
import app.paging.PageViews
import home.feed.HomeFeedView
import kotlin.jvm.JvmField
import app.activity.launch.ResultLauncher
import app.banner.PostUtil
import app.ui.dialog.ConfirmDialogBuilder
import app.util.getStringRes
import app.util2.KeyboardUtils
import app.util2.setGone
import app.util2.setVisible
import app.util2.toArrayList
import com.alibaba.android.arouter.launcher.ARouter
import store.item.model.ViewDataWrapper
import vote.VoteManageProvider

/**
 * 报名管理页面
 */
@Route(path = "/enroll/manage")
class EnrollManageActivity : BasePageSupportActivity() {

    /**
     * Set in createBinding. Every later use, starting with setContentView, relies on that having
     * run first, because reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activityBinding: GaltanorActivityEnrollManageBinding
    private var popupWindow: ListPopupWindow? = null
    /**
     * Built on the first tap of the search-type row and reused afterwards; onStop dismisses it.
     */
    private var searchTypeWindow: ListPopupWindow? = null

    /**
     * Filled from the "post_id" extra when setContentView calls ARouter inject; stays 0 if the
     * extra is missing.
     */
    @Autowired(name = "post_id")
    @JvmField
    var postId: Long = 0

    private val manageViewModel: EnrollManageViewModel by viewModels()
    /**
     * Form field definitions from the latest successful detail response. Until that arrives it is
     * null, and the detail screen then receives null for the "enroll_input_item" extra.
     */
    private var inputItems: List<IxnoRixItemState>? = null
    private val pageTitle = getStringRes(R.string.post_title_manage)

    override fun setupTitleBar(titleBar: ThemeTitleBar) {
    }

    /**
     * The view model's feed backs the paged list, so refreshing it is how filter and search
     * changes reach the list.
     */
    override fun createRepository(): HomeFeedView = manageViewModel.feedView()

    override fun createBinding(inflater: LayoutInflater): PageViews {
        activityBinding = GaltanorActivityEnrollManageBinding.inflate(inflater)
        return PageViews(
            activityBinding.root,
            activityBinding.rvInfos,
            activityBinding.listTipsLayout
        )
    }

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addChildClickViewIds(
            R.id.tv_item_left, R.id.tv_enroll_agree, R.id.tv_enroll_disagree,
            R.id.tv_item_left, R.id.vote_info_parent
        )
        adapter.addItemProvider(VoteManageProvider())
        // Agree and disagree ask for confirmation first, while the title and info area open the
        // member detail screen; any other view does nothing. Each row's data is cast to
        // EnrollMemberInfoItem, so every row must hold one.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position].data as EnrollMemberInfoItem
            when (view.id) {
                R.id.tv_enroll_agree -> showStatusConfirm(position, item, true)
                R.id.tv_enroll_disagree -> showStatusConfirm(position, item, false)
                R.id.tv_item_left, R.id.vote_info_parent -> {
                    // 报名成员详情
                    val intent = Intent(this@EnrollManageActivity, EnrollManageDetailActivity::class.java)
                    intent.putExtra("enroll_member_info", item)
                    intent.putParcelableArrayListExtra(
                        "enroll_input_item",
                        inputItems?.toArrayList()
                    )
                    ResultLauncher.launchActivityForResult(this@EnrollManageActivity, intent) { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            // An OK result without data or without the extra counts as not passed,
                            // so the item becomes -1.
                            val isPass = result.data?.getBooleanExtra("is_pass", false)
                                ?: false
                            if (isPass) item.status = 1 else item.status = -1
                            // Passing a payload asks RecyclerView for a partial rebind of that row
                            // rather than a full one.
                            adapter.notifyItemChanged(position, "update_enroll_status")
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Tapping a row body does the same as tapping its title: it opens the detail screen with the
     * member and form items, then applies the returned pass decision.
     */
    override fun onItemClicked(data: ViewDataWrapper, position: Int) {
        val item = data.data as EnrollMemberInfoItem
        // 报名成员详情
        val intent = Intent(this@EnrollManageActivity, EnrollManageDetailActivity::class.java)
        intent.putExtra("enroll_member_info", item)
        intent.putParcelableArrayListExtra(
            "enroll_input_item",
            inputItems?.toArrayList()
        )
        ResultLauncher.launchActivityForResult(this@EnrollManageActivity, intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val isPass = result.data?.getBooleanExtra("is_pass", false)
                    ?: false
                if (isPass) item.status = 1 else item.status = -1
                adapter.notifyItemChanged(position, "update_enroll_status")
            }
        }
    }

    private fun setupListeners() {
        // Only the keyboard's search action runs a query. It consumes that action by returning
        // true and leaves every other action to default handling by returning false.
        activityBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = activityBinding.etSearch.text?.toString()
                activityBinding.listTipsLayout.showLoading()
                // Stores the typed keyword, possibly null, before the refresh so the new request
                // uses it.
                manageViewModel.updateKeyword(keyword)
                manageViewModel.onRefresh(false)
                KeyboardUtils.hideKeyboard(
                    this@EnrollManageActivity, activityBinding.etSearch
                )
                true
            } else {
                false
            }
        }
        activityBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                // 如果appBarLayout总长为0，那么就不显示渐变背景
                if (activityBinding.appBarLayout.totalScrollRange == 0) {
                    // With a zero scroll range the ratio below would divide by zero, so the fade
                    // background stays fully transparent.
                    activityBinding.viewFadeBg.alpha = 0f
                    return@OnOffsetChangedListener
                }

                // 内部滑动进行的距离
                val offsetDy = -verticalOffset
                // 总距离
                val dyTotal = activityBinding.appBarLayout.totalScrollRange

                // 计算透明度占比
                val alpha = offsetDy.toFloat() / dyTotal

                // Example: totalScrollRange 200 and verticalOffset -50 give 50/200 = 0.25; fully
                // collapsed at -200 gives 1.
                activityBinding.viewFadeBg.alpha = alpha
            }
        )
        activityBinding.ivCancel.setOnClickListener { finish() }
        // Each tab passes its index to applyFilter and then highlights itself with markSelected.
        activityBinding.tvSelectAll.setOnClickListener {
            applyFilter(0)
            markSelected(activityBinding.tvSelectAll)
        }
        activityBinding.tvSelectPass.setOnClickListener {
            applyFilter(1)
            markSelected(activityBinding.tvSelectPass)
        }
        activityBinding.tvSelectVerifying.setOnClickListener {
            applyFilter(2)
            markSelected(activityBinding.tvSelectVerifying)
        }
        activityBinding.tvSelectNotPass.setOnClickListener {
            applyFilter(3)
            markSelected(activityBinding.tvSelectNotPass)
        }
        activityBinding.tvSelectCanceled.setOnClickListener {
            applyFilter(4)
            markSelected(activityBinding.tvSelectCanceled)
        }
        activityBinding.clSearchType.setOnClickListener { showSearchTypeMenu() }
    }

    /**
     * The first tap builds the two-entry popup, anchors it under the search-type row and shows it;
     * later taps toggle the same window.
     */
    private fun showSearchTypeMenu() {
        if (searchTypeWindow == null) {
            val sortedType = mutableListOf(
                getString(R.string.enroll_search_type_nickname),
                getString(R.string.enroll_search_type_uid)
            )
            val listPopupWindow = ListPopupWindow(this)
            listPopupWindow.setAdapter(SearchTypeAdapter(this, sortedType))
            listPopupWindow.setOnItemClickListener { _, _, which, _ ->
                activityBinding.tvSearchType.text = sortedType[which]
                // Index 0 is nickname, giving filter type 1000 and text input; index 1 is uid,
                // giving 2000 and a numeric keyboard. Picking an entry only changes these
                // settings, and the next search action applies them.
                if (which == 0) {
                    manageViewModel.setFilterType(1000)
                    activityBinding.etSearch.setInputType(InputType.TYPE_CLASS_TEXT)
                } else {
                    manageViewModel.setFilterType(2000)
                    activityBinding.etSearch.setInputType(InputType.TYPE_CLASS_NUMBER)
                }
                listPopupWindow.dismiss()
            }
            listPopupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@EnrollManageActivity,
                    R.drawable.bg_enroll_manage_search_rect
                )
            )
            listPopupWindow.verticalOffset = dimenToPx(R.dimen.convert_30px)
            listPopupWindow.isModal = true
            listPopupWindow.width = dp2px(116)
            searchTypeWindow = listPopupWindow
            searchTypeWindow?.anchorView = activityBinding.clSearchType
            searchTypeWindow?.show()
        } else {
            // The non-null assertion holds because this branch only runs once the window exists.
            if (searchTypeWindow?.isShowing!!) {
                searchTypeWindow?.dismiss()
            } else {
                searchTypeWindow?.show()
            }
        }
    }

    /**
     * Tab index to value: 0 gives 100, 1 gives 1, 2 gives 0, 3 gives -1, and 4 or anything else
     * gives -2. The pass (1) and not-pass (-1) values match the status this class writes into
     * items. The current search text is sent again so that switching tabs keeps the keyword
     * filter.
     */
    private fun applyFilter(filterType: Int) {
        val data = when (filterType) {
            0 -> 100
            1 -> 1
            2 -> 0
            3 -> -1
            4 -> -2
            else -> -2
        }
        activityBinding.listTipsLayout.showLoading()
        manageViewModel.updateKeyword(activityBinding.etSearch.text?.toString())
        manageViewModel.setPageSize(data)
        manageViewModel.feedView().refresh(false)
    }

    /**
     * Order matters here: the listeners need the inflated binding, and inject must run before
     * setPostId so the view model gets the real post id instead of 0.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        markSelected(activityBinding.tvSelectAll)
        setupListeners()
        ARouter.getInstance().inject(this)
        // 更新UI
        activityBinding.fullTipsLayout.showLoading()
        manageViewModel.setPostId(postId)
        manageViewModel.getDetailLiveData().observe(this) { detailResp ->
            if (!detailResp.success) {
                // The retry action refreshes the feed view.
                activityBinding.fullTipsLayout.showNetTypeError(detailResp) { manageViewModel.feedView().refresh(false) }
                return@observe
            }
            // A successful response with null data leaves the full-screen loading state showing.
            detailResp.data?.let { detailModel ->
                inputItems = detailModel.inputItems
                activityBinding.apply {
                    tvEnrollTitle.text = detailModel.activityTitle
                    tvOverdueTime.text = manageViewModel.getRemainingTime(detailModel)
                    tvPartakeNum.text = PostUtil.formatCount(detailModel.hasEnrollCount)
                    // A zero expected count hides the "/max" suffix. For example,
                    // expectEnrollCount 50 shows "/" followed by PostUtil.formatCount(50).
                    if (detailModel.expectEnrollCount == 0) {
                        tvPartakeNumMax.setGone()
                    } else {
                        tvPartakeNumMax.setVisible()
                        tvPartakeNumMax.text = "/${
                            PostUtil.formatCount(
                                detailModel.expectEnrollCount
                            )
                        }"
                    }
                    tvPassNum.text = PostUtil.formatCount(detailModel.hasPassCount)
                    if (detailModel.expectPassCount == 0) {
                        tvPassNumMax.setGone()
                    } else {
                        tvPassNumMax.setVisible()
                        tvPassNumMax.text = "/${
                            PostUtil.formatCount(
                                detailModel.expectPassCount
                            )
                        }"
                    }
                    fullTipsLayout.hide()
                }
            }
        }
    }


    /**
     * Confirming calls setEnrollState and observes its LiveData. Loading emissions are skipped,
     * success sets status 1 or -1 and rebinds the row, and failure shows the server message if
     * there is one; cancelling changes nothing.
     */
    private fun showStatusConfirm(position: Int, member: EnrollMemberInfoItem, isPass: Boolean) {
        ConfirmDialogBuilder.create()
            .setTitleRes(
                if (isPass) R.string.enroll_change_pass_content else R.string.enroll_change_not_pass_content
            )
            .setPositiveTextRes(
                if (isPass) R.string.post_enroll_manage_pass_dialog_btn
                else R.string.post_enroll_manage_not_pass_dialog_btn
            )
            .setNegativeTextRes(R.string.galtanor_cancel)
            .setPositiveCallback {
                manageViewModel.setEnrollState(member, isPass).observe(this@EnrollManageActivity) { result ->
                    if (result.loading) {
                        return@observe
                    }
                    if (result.success) {
                        if (isPass) {
                            member.status = 1
                        } else {
                            member.status = -1
                        }
                        adapter.notifyItemChanged(
                            position,
                            "update_enroll_status"
                        )
                    } else {
                        result.message?.let { msg -> showToast(msg) }
                    }
                }
            }
            .show(this)
    }

    /**
     * Shows the no-result empty message in the list's tips layout; does nothing when the base
     * binding or its tips layout is null.
     */
    override fun showEmptyState() {
        binding?.let { pagedViews ->
            pagedViews.tipsLayout?.showEmptyContent(
                getStringRes(R.string.post_enroll_empty_tips),
                R.drawable.galtanor_state_no_search_result
            )
        }
    }

    /**
     * Adapter for the search-type popup rows, drawing an underline separator under every row
     * except the last.
     */
    class SearchTypeAdapter(
        context: Context,
        data: List<String>
    ) : ArrayAdapter<String>(
        context,
        R.layout.galtanor_item_sorted_list_item,
        data
    ) {

        private val items = data
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent) as TextView
            // Row views are recycled, so the last row must clear its background explicitly; with
            // two items, only position 1 loses the underline.
            if (position == items.size - 1) {
                view.background = null
            } else {
                view.setBackgroundResource(R.drawable.galtanor_bg_circle_option_item_underline)
            }
            return view
        }
    }

    /**
     * Closes any open popup so it is not left showing while the activity is stopped; the
     * search-type window object is kept for reuse.
     */
    override fun onStop() {
        super.onStop()
        searchTypeWindow?.dismiss()
        popupWindow?.dismiss()
    }

    override fun onResume() {
        super.onResume()
    }
}
