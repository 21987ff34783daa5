// Stand-in: kotlinx.serialization's Json.Default and encodeToString under invented names.
package json

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

class JsonFormat(private val json: Json) {
    fun <T> toJson(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)

    companion object {
        @JvmField
        val DEFAULT = JsonFormat(Json)
    }
}
