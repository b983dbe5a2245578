/*
 * Holds any nullable type and children in a plain BaseBlock.
 */
package com.meizu.myplus.func.editor.contract

import com.meizu.galtanor.func.editor.contract.BaseBlock

class UnsupportedBlock(type: String? = null, children: List<BaseBlock>? = null) : BaseBlock(type, children)
