/*
 * Shows the user's saved addresses and hands every change to the editor route. The rows come from
 * AddressViewModel's addressListLiveData, whose Loading, Success and other states drive the tips
 * layout and the adapter. A tap on a row opens the editor with that address as a serializable
 * extra, and the add button opens it with none. Both ask for a result under REQ_EDIT_ADDRESS. When
 * the editor returns RESULT_OK the whole list is fetched again, so rows are never patched locally.
 */
package com.meizu.galtanor.ui.address

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.navigateForResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.meizu.galtanor.databinding.GaltanorItemAddressListItemBinding
import com.meizu.myplus.databinding.GaltanorActivityAddressListBinding
import com.meizu.myplusbase.net.bean.AddressBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity

/**
 * 收货地址列表：点击地址进入编辑，底部按钮新增地址；编辑页保存或删除后刷新。
 */
@Route(path = "/address/address_list")
class AddressListActivity : BaseUiComponentBindingActivity<GaltanorActivityAddressListBinding>() {

    private val viewModel by viewModels<AddressViewModel>()

    private val adapter = AddressListAdapter()

    override fun createBinding(inflater: LayoutInflater): GaltanorActivityAddressListBinding =
        GaltanorActivityAddressListBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.setText(R.string.address_editor_title)
        binding.ivBack.setOnClickListener { finish() }
        binding.rvAddrList.layoutManager = LinearLayoutManager(this)
        binding.rvAddrList.adapter = adapter
        binding.btnAddAddress.setOnClickListener { openEditor(null) }
        // The position indexes the adapter's current data, which is the list last set from a
        // Success state.
        adapter.setOnItemClickListener { _, _, position -> openEditor(adapter.data[position]) }
        viewModel.addressListLiveData.observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> binding.tipsLayout.showLoading()
                is Resource.Success -> {
                    binding.tipsLayout.hide()
                    // A Success with null data clears the list instead of keeping the old rows.
                    adapter.setList(resource.data.orEmpty())
                }
                else -> binding.tipsLayout.showNetTypeError(resource) { viewModel.loadAddressList() }
            }
        }
        // The first fetch starts here; later fetches come only from the error retry and from
        // editor results.
        viewModel.loadAddressList()
    }

    private fun openEditor(address: AddressBean?) {
        navigateForResult("/address/address_editor", REQ_EDIT_ADDRESS) {
            // With no address extra the editor opens for a new address.
            if (address != null) withSerializable("address", address)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit, or any other request code, leaves the shown list untouched.
        if (requestCode == REQ_EDIT_ADDRESS && resultCode == RESULT_OK) {
            viewModel.loadAddressList()
        }
    }

    class AddressListAdapter : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.galtanor_item_address_list_item) {
        override fun convert(holder: BaseViewHolder, item: AddressBean) {
            // The binding is rebuilt from the recycled item view on every bind.
            val itemBinding = GaltanorItemAddressListItemBinding.bind(holder.itemView)
            itemBinding.tvNamePhone.text = String.format("%s %s", item.recipient, item.phone)
            itemBinding.tvAddressInfo.text = String.format("%s %s %s", item.provinceName, item.cityName, item.regionName)
            itemBinding.tvAddressDetail.text = item.detail
            // Only a defaultFlag of exactly 1 shows the default badge; any other value hides it.
            itemBinding.tvFlagDefault.isVisible = item.defaultFlag == 1
            // status 0 marks an address whose region is no longer valid
            itemBinding.tvFlagInvalid.isVisible = item.status == 0
        }
    }

    companion object {
        private const val REQ_EDIT_ADDRESS = 3100
    }
}
