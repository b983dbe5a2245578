@file:JvmName("BlockGeneratorKt")

package com.meizu.galtanor.func.editor.contract

//children 实际是可变列表，转换后直接追加
internal fun List<BaseBlock>.add(block: BaseBlock) {
	(this as MutableList<BaseBlock>).add(block)
}
