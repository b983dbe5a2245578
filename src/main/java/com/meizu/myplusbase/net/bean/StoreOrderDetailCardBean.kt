/*
 * Holds a card's cardCode and cardDense, both nullable, with no behaviour of its own.
 */
package com.meizu.myplusbase.net.bean

class StoreOrderDetailCardBean(val cardCode: String?, val cardDense: String?)
