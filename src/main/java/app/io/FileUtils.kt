package app.io

import java.io.File

object FileUtils {
    // Deletes everything inside the directory, keeping the directory itself
    fun clearDirectory(directory: File) {
        directory.listFiles()?.forEach { it.deleteRecursively() }
    }
}
