/*
 * Target image size; a zero dimension is derived from the image's aspect ratio.
 */
package app.image

class ImageSize(val width:Int, val height:Int){

    companion object{
        fun ofHeight(height:Int): ImageSize {
            return ImageSize(0, height)
        }

        fun of(width:Int,height:Int):ImageSize{
            return ImageSize(width, height)
        }
    }
}
