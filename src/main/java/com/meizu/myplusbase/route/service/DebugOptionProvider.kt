package com.meizu.myplusbase.route.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 调试选项提供者接口。
 */
interface DebugOptionProvider : IProvider
