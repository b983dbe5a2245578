/*
 * Carries a nullable collect status, so null stays distinct from true and false.
 */
package com.meizu.myplusbase.net.bean

class PostCollectState(
        val status: Boolean?
)
