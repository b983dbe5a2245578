/*
 * Lists review states 0 to 5 as Int constants on a runtime-retained annotation.
 */
package com.meizu.myplusbase.net.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class PostVerifyState {

    companion object {

        const val VERIFY_IDLE = 0 // 未审核
        const val VERIFYING = 1 // 审核中
        const val VERIFY_PASS = 2 // 审核通过
        const val VERIFY_NO_PASS = 3 // 审核未通过
        const val DELETED = 4 // 删除
        const val CLOSED = 5 // 关闭

        /**
         * True only for 1 and 3; 0, 2, 4 and 5 give false.
         */
        fun isNotPassState(state: Int): Boolean {
            return state == VERIFYING || state == VERIFY_NO_PASS
        }
    }
}
