package com.meizu.myplusbase.route.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 本地消息服务接口
 */
interface LocalMessageService : IProvider {
    /**
     * 发送本地消息
     *
     * @param message 要发送的消息内容
     */
    fun sendMessage(message: String)
}
