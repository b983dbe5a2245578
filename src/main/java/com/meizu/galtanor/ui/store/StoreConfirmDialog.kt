/*
 * Shows a bottom sheet for confirming a gift exchange. The caller passes the gift and an optional
 * default address through the setters before showing the dialog, and onViewCreated then binds them
 * into the layout and wires the buttons. The plus and minus buttons change a local quantity within
 * the gift's exchange limit, and each change redraws the count and the total price. Gifts that
 * need delivery show either an add-address row or the address held in selectedAddress, while
 * virtual types hide both rows. Buy-now sends the address id, gift id and quantity to the
 * StoreDetailViewModel shared with the host activity.
 */
package com.meizu.galtanor.ui.store

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meizu.galtanor.databinding.GaltanorDialogStoreConfirmBinding
import com.meizu.myplusbase.net.bean.GiftDetailBean
import com.meizu.myplusbase.net.bean.GiftExchangeRequestBean
import com.meizu.myplusbase.net.bean.UserAddressBean
import com.meizu.myplusbase.utils.setGone as hideIf
import com.meizu.myplusbase.utils.setVisible as showIf
import com.cyderix.dreamcar.R
import app.banner.ImageLoader
import tools.PhoneFormatter
import app.util2.ViewClickUtils

class StoreConfirmDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, so calling showAddress, updateTotalPrice or bindGiftDetail before the
     * view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: GaltanorDialogStoreConfirmBinding
    /**
     * Address sent with the exchange; it stays null until one is supplied, and showAddress never
     * changes it for virtual gift types.
     */
    private var selectedAddress: UserAddressBean? = null
    private var giftDetail: GiftDetailBean? = null
    private lateinit var addressLauncher: ActivityResultLauncher<Intent>
    /**
     * Resolved lazily from the activity's store and factory, so this dialog gets the same
     * StoreDetailViewModel instance as its activity; first use before the fragment is attached
     * makes requireActivity throw.
     */
    private val viewModel: StoreDetailViewModel by createViewModelLazy(
        StoreDetailViewModel::class,
        ActivityViewModelStoreGetter(this),
        factoryProducer = ViewModelFactoryGetter(this)
    )

    companion object {
        val TAG = StoreConfirmDialog::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

        fun newInstance(): StoreConfirmDialog {
            return StoreConfirmDialog()
        }
    }

    private var screenRatio = 0f
    /**
     * Starts at 1, and the minus button never takes it below 1; bindGiftDetail sets it to 0 when
     * the gift's exchange is already completed.
     */
    private var quantity = 1

    /**
     * Only a RESULT_OK result is read, from the "address" extra; a cancelled result leaves the
     * current address shown.
     */
    private fun onAddressResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val address: UserAddressBean? = data?.getParcelableExtra("address")
            showAddress(address)
        }
    }

    private fun onIncreaseClick(view: View) {
        // Stops at the limit: with a limit of 3 and quantity 3, a tap shows the toast and keeps 3.
        // A missing limit compares against 0, which matches only after the quantity was zeroed.
        if (quantity == (giftDetail?.exchangeLimit ?: 0)) {
            Toast.makeText(
                requireContext(),
                getString(R.string.store_buy_limit_tips),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (giftDetail?.exchangeStatus == "EXCHANGE_COMPLETED") {
            Toast.makeText(
                requireContext(),
                getString(R.string.store_buy_limit_tips),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        quantity++
        updateTotalPrice()
    }

    private fun onDecreaseClick(view: View) {
        if (quantity <= 1) return
        quantity--
        updateTotalPrice()
    }

    private fun onAddressAddClick(view: View) {
    }

    private fun onAddressClick(view: View) {
    }

    private fun registerAddressLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddressResult(result)
        }
    }


    @SuppressLint("SetTextI18n")
    fun bindGiftDetail() {
        ImageLoader.loadRounded(
            binding.ivImg,
            giftDetail?.headImag,
            com.meizu.myplusbase.utils.dimenPx(R.dimen.convert_18px)
        )
        binding.tvGoodsTitle.text = giftDetail?.name

        binding.tvPrice.text = String.format("%s煤球", giftDetail?.price)

        // For a completed exchange the buy button is disabled and relabelled with the limit
        // message, and the total drawn below becomes 0.
        binding.tvBuyNow.isSelected = true
        if (giftDetail?.exchangeStatus == "EXCHANGE_COMPLETED") {
            quantity = 0
            binding.tvBuyNow.isEnabled = false
            binding.tvBuyNow.setText(R.string.store_buy_limit_tips)
        }
        // FICTITIOUS and SINGIN_COMPLEMENT_CARD gifts need no delivery, so the address rows and
        // divider are switched off. Every other type, including null, shows either the add-address
        // row or the filled address.
        when (giftDetail?.giftItemType) {
            "FICTITIOUS", "SINGIN_COMPLEMENT_CARD" -> {
                showIf(binding.clAddress, false)
                showIf(binding.clAddressAdd, false)
                showIf(binding.vLine, false)
            }

            else -> {
                if (selectedAddress == null) {
                    showIf(binding.clAddressAdd, true)
                    hideIf(binding.clAddress, true)
                } else {
                    hideIf(binding.clAddressAdd, true)
                    showIf(binding.clAddress, true)
                    showAddress(selectedAddress)
                }
                showIf(binding.vLine, true)
            }
        }
        updateTotalPrice()
    }

    private fun setupListeners() {
        binding.tvPlus.setOnClickListener {
            onIncreaseClick(binding.tvPlus)
        }
        binding.tvSub.setOnClickListener {
            onDecreaseClick(binding.tvSub)
        }
        binding.clAddressAdd.setOnClickListener {
            onAddressAddClick(binding.clAddressAdd)
        }
        binding.clAddress.setOnClickListener {
            onAddressClick(binding.clAddress)
        }
        // An address is required only when the type is SUBSTANCE or missing; virtual types go
        // through and send a null addressId.
        ViewClickUtils.onViewClick(binding.tvBuyNow) {
            if ((giftDetail?.giftItemType
                    ?: "SUBSTANCE") == "SUBSTANCE" && selectedAddress == null
            ) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.store_address_selecte_tips),
                    Toast.LENGTH_SHORT
                ).show()
                return@onViewClick
            }
            viewModel.exchangeGift(
                GiftExchangeRequestBean(
                    addressId = selectedAddress?.id,
                    exchangeGiftId = giftDetail?.id?.toLong(),
                    quantity = quantity.toLong()
                )
            )
        }
    }

    /**
     * Must be called before the view is created, because onViewCreated binds from this value and
     * nothing rebinds it later.
     */
    fun setGiftDetail(data: GiftDetailBean?) {
        giftDetail = data
    }

    fun setSelectedAddress(defaultAddress: UserAddressBean?) {
        selectedAddress = defaultAddress
    }

    @SuppressLint("SetTextI18n")
    fun showAddress(addressBean: UserAddressBean?) {
        if (giftDetail?.giftItemType == "FICTITIOUS"
            || giftDetail?.giftItemType == "SINGIN_COMPLEMENT_CARD"
        ) {
            return
        }
        selectedAddress = addressBean
        // The two branches pass opposite flags to showIf and hideIf, swapping which of the
        // add-address and filled-address rows is presented.
        if (addressBean == null) {
            showIf(binding.clAddressAdd, true)
            hideIf(binding.clAddress, true)
        } else {
            showIf(binding.clAddressAdd, false)
            hideIf(binding.clAddress, false)
            binding.tvName.text = addressBean.receiver
            binding.tvPhone.text = PhoneFormatter.formatPhone(addressBean.telNumber)
            binding.tvAddress.text =
                "${addressBean.province}${addressBean.city}${addressBean.area}${addressBean.address}"
        }
    }

    fun updateTotalPrice() {
        binding.tvNum.text = quantity.toString()
        // Total is quantity times price: 3 at a price of 50 shows 150 followed by the unit text,
        // and a missing price gives 0.
        binding.tvTotalPrice.text = String.format("%s煤球", quantity * (giftDetail?.price ?: 0))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        val displayMetrics = resources.displayMetrics
        screenRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GaltanorDialogStoreConfirmBinding.inflate(inflater, container, false)
        addressLauncher = registerAddressLauncher()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Posted so that it runs after the view is attached to the sheet container, which
        // expandBottomSheet reads as the view's parent.
        requireView().post {
            expandBottomSheet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutParams = binding.root.layoutParams
        // Fixes the sheet content at 70% of the screen height, so a 2400 px display gives 1680 px.
        layoutParams.height = (resources.displayMetrics.heightPixels * 0.7f).toInt()
        binding.root.layoutParams = layoutParams
        bindGiftDetail()
        setupListeners()
    }

    private fun expandBottomSheet() {
        // The fragment's view sits in a container laid out by a CoordinatorLayout that carries the
        // BottomSheetBehavior; any other parent or behavior type makes these casts throw
        // ClassCastException.
        val bottomSheet = requireView().parent as View
        val behavior = (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as BottomSheetBehavior<*>
        // With hiding turned off, dragging cannot dismiss the sheet to the hidden state, and the
        // sheet opens fully expanded instead of peeking.
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Remove this instance from the manager before adding it again
        manager.beginTransaction().remove(this).commit()
        super.show(manager, tag)
    }
}
