/*
 * Defines the share-link type codes 0 through 6. Through IntDef, lint flags any Int marked with
 * this annotation that is not one of these constants.
 */
package com.meizu.myplusbase.net.bean

import androidx.annotation.IntDef

@IntDef(
    GetShareLinkType.INDEX,
    GetShareLinkType.POST,
    GetShareLinkType.USER,
    GetShareLinkType.TOPIC,
    GetShareLinkType.CIRCLE,
    GetShareLinkType.CIRCLE_LIST,
    GetShareLinkType.DRAFT
)
/**
 * RUNTIME retention keeps the annotation readable through reflection at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class GetShareLinkType {
    companion object {
        /** 首页分享 */
        const val INDEX = 0

        /** 帖子分享 */
        const val POST = 1

        /** 用户分享 */
        const val USER = 2

        /** 主题分享 */
        const val TOPIC = 3

        /** 圈子分享 */
        const val CIRCLE = 4

        /** 圈子首页分享 */
        const val CIRCLE_LIST = 5

        /** 作品草稿 */
        const val DRAFT = 6
    }
}
