/*
 * Groups the order state strings BOOKED, FINISH and INVALID as compile-time constants on an
 * annotation kept at runtime.
 */
package com.meizu.myplusbase.net.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class OrderState {
    companion object {

        const val BOOKED = "BOOKED"

        const val FINISH = "FINISH"

        const val INVALID = "INVALID"


    }

}
