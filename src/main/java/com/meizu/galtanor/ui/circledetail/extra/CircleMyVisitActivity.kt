/*
 * Shows the user's own circles by putting the shared list view model into MINE_CIRCLE mode with
 * uid 0; the back icon closes the screen.
 */
package com.meizu.galtanor.ui.circledetail.extra

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.ui.circledetail.extra.CircleListItemViewModel.Companion.MINE_CIRCLE
import com.meizu.myplusbase.widgets.ThemeTitleBar
import com.cyderix.dreamcar.R

/**
 * 我的圈子
 */
@Route(path = "/circle/mine_all")
class CircleMyVisitActivity : CircleCommonListActivity() {

    override fun setupTitleBar(titleBar: ThemeTitleBar) {
        titleBar?.setIconClickCallback {
            finish()
        }
        titleBar?.setTitle(R.string.mine_circles)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the mode is already in place when the inherited setup runs.
        listViewModel.setRequestParams(MINE_CIRCLE, 0L)
        super.onCreate(savedInstanceState)
    }
}
