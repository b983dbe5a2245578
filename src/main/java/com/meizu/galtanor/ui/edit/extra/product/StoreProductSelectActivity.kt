/*
 * Implements a product picker screen: a search field drives the view model's queries, the base
 * page shows the paged results, and tapping one returns it to the caller. createBinding wires the
 * input listeners and returns the views the base page fills. setupAdapter and createRepository
 * plug the item provider and the view model's feed into that page. onCreate shows the keyboard
 * once super.onCreate has built the binding.
 */
package com.meizu.galtanor.ui.edit.extra.product

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.databinding.GaltanorActivityStoreProductSelectBinding
import com.meizu.galtanor.ui.common.page.BasePageSupportActivity
import com.meizu.myplusbase.net.bean.StoreProductItem
import com.meizu.myplusbase.utils.setDrawableStart as setStartDrawable
import com.meizu.myplusbase.widgets.ThemeTitleBar
import com.cyderix.dreamcar.R
import app.store.product.StoreProductItemProvider
import app.paging.PageViews
import home.feed.HomeFeedView
import store.item.model.ViewDataWrapper
import app.util2.ViewUtil as CommonUtil
import app.util2.KeyboardUtils

@Route(path = "/edit/select_product")
class StoreProductSelectActivity : BasePageSupportActivity() {
    /**
     * One activity-scoped instance receives the search calls and also supplies the feed returned
     * by createRepository.
     */
    private val productViewModel by viewModels<StoreProductSelectViewModel>()
    /**
     * Assigned in createBinding; onCreate reads it only after super.onCreate has run.
     */
    private lateinit var productBinding: GaltanorActivityStoreProductSelectBinding

    override fun createBinding(inflater: LayoutInflater): PageViews {
        productBinding = GaltanorActivityStoreProductSelectBinding.inflate(inflater)
        productBinding.tvCancel.setOnClickListener { onCancelClick() }

        productBinding.etSearch.setStartDrawable(R.drawable.galtanor_ic_search_product_hint, R.dimen.convert_48px)
        // Returns true (consumed) only for an IME search action that isFastClick does not
        // throttle.
        productBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (!CommonUtil.isFastClick() && actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming means an all-space entry such as "  " becomes empty and takes the error
                // branch.
                val keyword = productBinding.etSearch.text?.toString()?.trim()
                if (!keyword.isNullOrEmpty()) {
                    // Mode 1 marks an explicit submit, unlike the mode-0 searches sent while
                    // typing.
                    productViewModel.search(keyword, 1)
                } else {
                    showMessageRes(R.string.should_not_empty)
                    // Clearing also fires afterTextChanged, which sends a mode-0 search with an
                    // empty keyword.
                    productBinding.etSearch.text?.clear()
                }
                true
            } else {
                false
            }
        }
        productBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit, including a programmatic clear, starts a fresh page-0 search; the view
            // model drops replies that a newer request has overtaken.
            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString()
                productViewModel.search(keyword, 0)
            }
        })

        // Root, result list and tips layout are handed to the base page, which manages loading and
        // empty states.
        return PageViews(productBinding.root, productBinding.rvSearchResult, productBinding.tipsLayout)
    }

    override fun setupTitleBar(titleBar: ThemeTitleBar) {

    }

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(StoreProductItemProvider())
    }

    override fun createRepository(): HomeFeedView = productViewModel.feedView()

    override fun onItemClicked(wrapper: ViewDataWrapper, position: Int) {
        Intent().apply {
            // Relies on every item's data being a StoreProductItem; any other type makes the cast
            // throw.
            putExtra("key_select_product", wrapper.data as StoreProductItem)
            // The caller reads the chosen product under "key_select_product" with result code
            // 1000.
            setResult(1000, this)
            finish()
        }
    }

    private fun onCancelClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // productBinding is already assigned here because super.onCreate is expected to call
        // createBinding.
        KeyboardUtils.postShowKeyboard(this, productBinding.etSearch)
    }
}
