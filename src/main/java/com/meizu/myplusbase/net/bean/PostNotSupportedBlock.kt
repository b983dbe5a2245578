/*
 * Carries only a type string, passed unchanged to BaseItemBlock.
 */
package com.meizu.myplusbase.net.bean

class PostNotSupportedBlock(type: String) : BaseItemBlock(type)
