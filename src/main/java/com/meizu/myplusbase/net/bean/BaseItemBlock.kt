package com.meizu.myplusbase.net.bean

/**
 * One block of a server block list. BlockTypeAdapter picks the subclass from type.
 */
open class BaseItemBlock(val type: String)
