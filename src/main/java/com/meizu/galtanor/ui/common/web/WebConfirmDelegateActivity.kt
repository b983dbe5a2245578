/*
 * Screen at route /web/link_confirm that stands between the user and an outside URL passed in the
 * url extra. onCreate closes at once for an empty URL and hands URLs starting with dcapp to
 * PageRouter.routePage. Otherwise bindViews shows a loading state and asks UrlWhitelist, opening
 * whitelisted URLs straight away and otherwise revealing the warning, where the user can go back,
 * open the page or copy the link.
 */
package com.meizu.galtanor.ui.common.web

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityOuterLinkWarningBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import app.util2.ClipboardHelper
import app.util2.setThrottledClickListener
import route.PageRouter
import router.ServiceLocator
import app.util.getStringRes
import app.route2.UrlWhitelist

@Route(path = "/web/link_confirm")
class WebConfirmDelegateActivity : BaseUiComponentBindingActivity<GaltanorActivityOuterLinkWarningBinding>() {

    @Autowired(name = "url")
    @JvmField
    var mUrl: String? = null

    /**
     * mUrl!! in these handlers is reached only after onCreate has already finished early for a
     * null or empty URL.
     */
    private fun bindViews() =
        with(binding) {
            tipsLayout.showLoading()
            tvLinkDetail.setText(mUrl)
            ivBack.setThrottledClickListener {
                finish()
            }

            tvConfirm.setThrottledClickListener {
                PageRouter.openWebPage(mUrl!!, null, false, this@WebConfirmDelegateActivity)
                finish()
            }

            tvLinkDetail.setThrottledClickListener {
                ClipboardHelper.copyToClipboard(this@WebConfirmDelegateActivity, mUrl!!)
                showToast(getStringRes(R.string.link_is_copied))
            }

            // The loading shown above stays until this callback; the whitelist path and the
            // confirm button open the page the same way and close this screen.
            UrlWhitelist.loadWhiteLinksAndCheck(mUrl) { isInWhiteLink ->
                if (isInWhiteLink) {
                    PageRouter.openWebPage(mUrl!!, null, false, this@WebConfirmDelegateActivity)
                    finish()
                } else {
                    this@WebConfirmDelegateActivity.binding.tipsLayout.hide()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The checks below read mUrl, which carries @Autowired, only after this inject call.
        ServiceLocator.getInstance().inject(this)

        if (mUrl == null || mUrl!!.isEmpty()) {
            finish()
            return
        }
        if (mUrl!!.startsWith("dcapp")) {
            PageRouter.routePage(mUrl!!, this)
            finish()
            return
        }

        bindViews()
    }

    override fun createBinding(inflater: LayoutInflater): GaltanorActivityOuterLinkWarningBinding = GaltanorActivityOuterLinkWarningBinding.inflate(inflater)
}
