// Stand-in: the path producer that PreferenceDataStoreFactory wraps around produceFile; like the
// real one it refuses a file without the .preferences_pb extension.
package preferences

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

class FileProducer(private val produceFile: () -> Any) : () -> Path {
    override fun invoke(): Path {
        val file = produceFile() as File
        check(file.extension == "preferences_pb") {
            "File extension for file: $file does not match required extension for Preferences file: ${"preferences_pb"}"
        }
        return file.absoluteFile.toOkioPath()
    }
}
