/*
 * Menu section made of two non-null lists: cards with title and subtitle, and icons with title
 * only, each with image and url.
 */
package com.meizu.myplusbase.net.bean

class ServiceMenuCard(
    val cards: List<Card>,
    val icons: List<Icon>
) {

    class Card(
        val title: String?,
        val subTitle: String?,
        val image: String?,
        val url: String?
    )

    class Icon(
        val title: String?,
        val image: String?,
        val url: String?
    )
}
