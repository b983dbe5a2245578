/*
 * Declares a single-method callback that receives a generated BlockGenerator.
 */
package app.richtext

import com.meizu.galtanor.func.editor.contract.BlockGenerator

/**
 * BlockGenerator 生成回调。
 */
fun interface BlockGeneratorListener {
    fun onGenerated(generator: BlockGenerator)
}
