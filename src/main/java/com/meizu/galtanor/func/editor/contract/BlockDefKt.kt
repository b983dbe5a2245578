@file:JvmName("BlockDefKt")

package com.meizu.galtanor.func.editor.contract

import com.meizu.myplus.func.editor.contract.TextBlock

/**
 * 新建文本的默认文本块
 */
val EmptyBlock = listOf(TextBlock(text = ""))
