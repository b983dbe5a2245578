/*
 * Floating ball settings whose setters are private, so outside code reads values set only by
 * reflective parsing.
 */
package com.meizu.myplusbase.net.bean.storehome

class FootBallBean {
    var imageUrl: String? = null
        private set
    var open = false
        private set
    var operateType = 0
        private set
    var param: FootBallParamBean? = null
        private set
}
