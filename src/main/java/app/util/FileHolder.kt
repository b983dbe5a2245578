/*
 * A mutable holder for an optional File, which starts empty unless a file is given.
 */
package app.util

import java.io.File

class FileHolder(var file: File? = null)
