package unnamed

import java.io.File

/** The last part of a path or address. */
fun String.toFileName(): String = File(this).name

/** What tells two font files apart: their file name. */
fun String.toFileKey(): String = toFileName()
