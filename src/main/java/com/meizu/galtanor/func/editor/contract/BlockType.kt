package com.meizu.galtanor.func.editor.contract

/**
 * 段落类别标记，取值为各Block的type
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class BlockType
