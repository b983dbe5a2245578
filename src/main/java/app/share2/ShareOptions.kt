/*
 * Defines the fixed set of share-panel entries as singletons. ShareOption is a plain class, so
 * SharePresenter.onOptionClick matches these exact instances, and the panel must pass back the
 * same objects rather than equal copies.
 */
package app.share2

import com.cyderix.dreamcar.R

object ShareOptions {

    /**
     * Entries from wechat through copyLink sit on the first row with no auto-dark handling.
     */
    val wechat = ShareOption(
        R.drawable.galtanor_ic_share_wechat,
        R.string.share_option_wechat,
        true,
        false
    )

    val timeline = ShareOption(
        R.drawable.galtanor_ic_share_timeline,
        R.string.share_option_circles,
        true,
        false
    )

    val weibo = ShareOption(
        R.drawable.galtanor_ic_share_weibo,
        R.string.share_option_weibo,
        true,
        false
    )

    val moreShare = ShareOption(
        R.drawable.galtanor_ic_share_more,
        R.string.share_option_more_share,
        true,
        false
    )

    val savePicture = ShareOption(
        R.drawable.galtanor_ic_share_download_poster,
        R.string.save_picture,
        true,
        false
    )

    val copyLink = ShareOption(
        R.drawable.galtanor_ic_share_copy_link,
        R.string.share_option_copy_links,
        true,
        false
    )

    /**
     * From collect onward the entries sit on the second row, and every one of them except
     * collectCancel requests auto-dark handling.
     */
    val collect = ShareOption(
        R.drawable.galtanor_ic_share_collect,
        R.string.share_option_collect,
        false,
        true
    )
    val collectCancel = ShareOption(
        R.drawable.galtanor_ic_share_collect_cancel,
        R.string.share_option_collect_cancel,
        false,
        false
    )

    val edit = ShareOption(
        R.drawable.galtanor_ic_share_edit,
        R.string.share_option_edit,
        false,
        true
    )

    val tipOff = ShareOption(
        R.drawable.galtanor_ic_share_tip_off,
        R.string.share_option_tip_off,
        false,
        true
    )

    val delete = ShareOption(
        R.drawable.galtanor_ic_share_delete,
        R.string.share_option_delete,
        false,
        true
    )

    val manage = ShareOption(
        R.drawable.galtanor_ic_share_manage,
        R.string.share_option_manage,
        false,
        true
    )

    val manageEnroll = ShareOption(
        R.drawable.galtanor_ic_share_manage_enroll,
        R.string.share_option_manage_enroll,
        false,
        true
    )


}
