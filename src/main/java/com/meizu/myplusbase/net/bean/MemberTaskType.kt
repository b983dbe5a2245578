/*
 * Annotation kept only in source, naming task type codes: active 0, newcomer 1, attribute 2.
 */
package com.meizu.myplusbase.net.bean

@Retention(AnnotationRetention.SOURCE)
annotation class MemberTaskType {
    companion object {
        //活跃任务
        const val TYPE_ACTIVE = 0
        //新手任务
        const val TYPE_NEWER = 1
        //属性任务
        const val TYPE_ATTRIBUTE = 2
    }
}
