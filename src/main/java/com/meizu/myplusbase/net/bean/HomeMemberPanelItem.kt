/*
 * Named panel with an optional list of buttons.
 */
package com.meizu.myplusbase.net.bean

class HomeMemberPanelItem(
    val name: String,
    val buttonList: List<HomeMemberButtonListItem>?
)
