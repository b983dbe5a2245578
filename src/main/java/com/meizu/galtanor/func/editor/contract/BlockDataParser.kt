/*
 * Turns server JSON into a tree of typed blocks for the rich-text editor. convert builds a Gson
 * instance with this deserializer registered for BaseBlock, then parses either an array of blocks
 * or a single object wrapped in a list. deserialize reads the "t" code of each object and hands
 * the whole object to Gson as the matching subclass. Because the "c" children are declared as
 * List<BaseBlock>, Gson routes each child back through deserialize, so nested blocks are resolved
 * recursively.
 */
package com.meizu.galtanor.func.editor.contract

import androidx.annotation.WorkerThread
import com.google.gson.reflect.TypeToken
import app.util.bodyOrNull
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import com.meizu.myplus.func.editor.contract.StoreCardBlock
import com.meizu.myplus.func.editor.contract.TextBlock
import com.meizu.myplus.func.editor.contract.UnsupportedBlock
import com.meizu.myplus.func.editor.contract.VideoBlock

/**
 * 把接口返回的json转化成Block
 */
class BlockDataParser : JsonDeserializer<BaseBlock> {

    companion object {

        /**
         * 把json转换为富文本Block
         */
        @WorkerThread
        @Throws(JsonParseException::class)
        fun convert(json: String): List<BaseBlock> {
            // A fresh Gson is built on every call; malformed input surfaces as a
            // JsonParseException to the caller.
            val gson = GsonBuilder().registerTypeAdapter(BaseBlock::class.java, BlockDataParser()).create()
            // The text is parsed twice: once here only to see whether the root is an array, then
            // again by fromJson.
            return if (JsonParser.parseString(json).isJsonArray) {
                // The anonymous TypeToken keeps the List<BaseBlock> element type, so every element
                // goes through deserialize.
                val typeToken = object : TypeToken<List<BaseBlock>>() {}.type
                gson.fromJson(json, typeToken)
            } else {
                // A single object root, e.g. {"t":"p","c":[...]}, yields a one-element list.
                val block = gson.fromJson(json, BaseBlock::class.java)
                listOf(block)
            }
        }
    }

    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseBlock {
        // Assumes each element is a JSON object; asJsonObject throws for arrays or primitives.
        val jsonResponse = element.asJsonObject
        val typeElement = jsonResponse.get("t")
        // A missing or JSON-null "t" marks a plain text run, so such objects become TextBlock
        // straight away.
        val blockType = if (typeElement != null && !typeElement.isJsonNull) {
            typeElement.bodyOrNull
        } else {
            return context.deserialize(element, TextBlock::class.java)
        }
        // Each known code picks one concrete subclass; asking for that subclass instead of
        // BaseBlock makes Gson use its reflective adapter rather than re-entering this method
        // endlessly.
        when (blockType) {
            "p" -> {
                return context.deserialize(element, ParagraphBlock::class.java)
            }
            "h1" -> {
                return context.deserialize(element, H1HeaderBlock::class.java)
            }
            "h2" -> {
                return context.deserialize(element, H2HeaderBlock::class.java)
            }
            "h3" -> {
                return context.deserialize(element, H3HeaderBlock::class.java)
            }
            "q" -> {
                return context.deserialize(element, QuoteBlock::class.java)
            }
            "d" -> {
                return context.deserialize(element, DividerBlock::class.java)
            }
            "z" -> {
                return context.deserialize(element, FullImageBlock::class.java)
            }
            "tc" -> {
                return context.deserialize(element, TopicBlock::class.java)
            }
            "sc" -> {
                return context.deserialize(element, StoreCardBlock::class.java)
            }
            "i" -> {
                return context.deserialize(element, ImageBlock::class.java)
            }
            "k" -> {
                return context.deserialize(element, LinkBlock::class.java)
            }
            "m" -> {
                return context.deserialize(element, MentionBlock::class.java)
            }
            "v" -> {
                return context.deserialize(element, VideoBlock::class.java)
            }
            "circle" -> {
                return context.deserialize(element, CircleBlock::class.java)
            }
        }
        // Any unmatched code, or a null blockType, ends here as UnsupportedBlock, so an unknown
        // block type does not abort the whole parse.
        return context.deserialize(element, UnsupportedBlock::class.java)
    }
}
