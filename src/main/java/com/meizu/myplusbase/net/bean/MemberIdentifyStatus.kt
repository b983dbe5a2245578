package com.meizu.myplusbase.net.bean

/**
 * 认证的状态标签：
 *      ① NOT_VERIFY： 未认证
 *      ② VERIFYING：  认证中
 *      ③ VERIFIED：   已认证
 * */
@Retention(AnnotationRetention.RUNTIME)
annotation class MemberIdentifyStatus {
    /**
     * These are plain Int constants; the annotation only marks which Int fields use them.
     */
    companion object {
        /**
         * The values run 1 to 3, so 0 matches no status.
         */
        const val NOT_VERIFY = 1
        const val VERIFYING = 2
        const val VERIFIED = 3
    }
}
