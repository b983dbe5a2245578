/*
 * Spans keep a text range, and each subclass turns itself back into block data by calling one
 * matching BlockGenerator method from onGenerated. Text and link spans pass their style flags.
 * Topic and mention spans pass their id as a string, sending a null title or nickname as empty.
 * The new-line span adds a line break.
 */
package app.richtext

import com.meizu.galtanor.func.editor.contract.BlockGenerator
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData

//用于排序的span，根据start位置来进行排序
sealed class RangeSpan(val start: Int, val end: Int):Comparable<RangeSpan>,BlockGeneratorListener{
    class TextSpan(start:Int,end:Int,val text:String,val bold:Boolean? = null,val through:Boolean? = null,
                   val italic:Boolean? = null,
                   val underline:Boolean? = null): RangeSpan(start,end) {
        override fun onGenerated(generator: BlockGenerator) {
            generator.addText(text,bold,through,italic,underline)
        }
    }
    class LinkSpan(start:Int, end:Int, val title:String, val url:String, val bold:Boolean?, val through:Boolean?,
                   val italic:Boolean?, val underline:Boolean?): RangeSpan(start,end) {
        override fun onGenerated(generator: BlockGenerator) {
            generator.addUrlLink(title,url,bold,through,italic,underline)
        }
    }
    class TopicSpan(start:Int, end:Int, val topicItem: TopicsItemData): RangeSpan(start,end) {
        override fun onGenerated(generator: BlockGenerator) {
            // The numeric topic id is sent as a string, and a missing title becomes "".
            generator.addTopic(topicItem.id.toString(),topicItem.title ?: "")
        }
    }
    class AtUserSpan(start:Int, end:Int, val userItem: UserItemData): RangeSpan(start,end) {
        override fun onGenerated(generator: BlockGenerator) {
            generator.addAtUser(userItem.uid.toString(),userItem.nickname ?: "")
        }
    }
    class NewLineSpan(start:Int, end:Int): RangeSpan(start,end) {
        override fun onGenerated(generator: BlockGenerator) {
            generator.addNewLine()
        }
    }
    /**
     * Only start is compared, so spans with equal starts compare as 0 whatever their end. Sorting
     * with this gives document order, e.g. start 3 versus 7 yields -4.
     */
    override fun compareTo(other: RangeSpan): Int {
        return start-other.start
    }
}
