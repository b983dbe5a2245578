/*
 * News section with post cards and named groups, each group listing content ids as longs.
 */
package com.meizu.myplusbase.net.bean

class ServiceNewsCard(
    val posts: List<Card>,
    val groups: List<Group>
) {

    data class Card(
        val title: String?,
        val image: String?,
        val url: String?
    )

    class Group(
        val name: String?,
        val contentIds: List<Long>,
    )

}
