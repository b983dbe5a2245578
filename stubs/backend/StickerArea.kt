// Stand-in backend, sticker area: stands in for the gateway's online stickers of the comment box
// (ForumService.getOnlineStickers, ug/content/emoticon/current: the packs, each an icon and its symbols
// "{:<pack>_<name>_0:}") and for the sticker image host (https://assets.example/emoticon/), which the app
// reads from the setting galtanor.stickerUrl (StickerTools.buildStickerUrl: <setting><pack>/<name>.png);
// StandInBackend.shared() points that setting at /emoticon/ here. The images are plain placeholder PNGs
// made in code: one solid shape each, in its own colour.
// Lists it keeps: "stickers" {pack, name, shape, colour}, one pack of four made when it starts.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object StickerArea : BackendArea {

    /** The app's setting for the sticker image host (read in StickerTools). */
    const val URL_PROPERTY = "galtanor.stickerUrl"

    /** Where this area serves the sticker images. */
    const val PATH = "/emoticon/"

    private const val SIZE = 48

    override fun register(routes: Routes, data: DataStore) {
        listOf("circle" to "#E53935", "square" to "#43A047", "triangle" to "#1E88E5", "diamond" to "#FDD835").forEach { (shape, colour) ->
            data.add("stickers", JsonObject().apply {
                addProperty("pack", "basic")
                addProperty("name", shape)
                addProperty("shape", shape)
                addProperty("colour", colour)
            })
        }

        routes.get("/galtanor-qing/ug/content/emoticon/current") { call ->
            val base = System.getProperty(URL_PROPERTY).orEmpty()
            val packs = synchronized(data) { data.list("stickers").groupBy { it.get("pack").asString } }
            call.ok(JsonArray().apply {
                packs.forEach { (pack, stickers) ->
                    add(JsonObject().apply {
                        addProperty("icon", "$base$pack/${stickers.first().get("name").asString}.png")
                        add("symbols", JsonArray().apply { stickers.forEach { add("{:${pack}_${it.get("name").asString}_0:}") } })
                    })
                }
            })
        }

        routes.get("$PATH{pack}/{file}") { call ->
            val name = call.pathParam("file").removeSuffix(".png")
            val sticker = synchronized(data) {
                data.list("stickers").firstOrNull { it.get("pack").asString == call.pathParam("pack") && it.get("name").asString == name }
            } ?: return@get call.status(404, "no sticker $name")
            val png = image(sticker.get("shape").asString, Color.decode(sticker.get("colour").asString))
            Reply(200, JsonNull.INSTANCE, png, "image/png")
        }
    }

    /** A SIZE x SIZE PNG: the shape filled in [colour] on a transparent ground. */
    private fun image(shape: String, colour: Color): ByteArray {
        val image = BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        g.color = colour
        when (shape) {
            "circle" -> g.fillOval(4, 4, 40, 40)
            "square" -> g.fillRect(6, 6, 36, 36)
            "triangle" -> g.fillPolygon(intArrayOf(24, 44, 4), intArrayOf(4, 44, 44), 3)
            else -> g.fillPolygon(intArrayOf(24, 44, 24, 4), intArrayOf(4, 24, 44, 24), 4)
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
