/*
 * Groups a list of CircleMineItem under a block type that is passed up to BaseItemBlock.
 */
package com.meizu.myplusbase.net.bean

class CircleMineBlock(type: String,val detail:ArrayList<CircleMineItem>):BaseItemBlock(type)
