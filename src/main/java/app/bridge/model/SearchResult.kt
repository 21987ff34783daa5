package app.bridge.model

/**
 * Only snippet is nullable; id, title and type are always required.
 */
data class SearchResult(
    val id: String,
    val title: String,
    val snippet: String?,
    val type: String,
    // Order of relevance, best first; results without one sort first.
    val rank: Int? = null,
)
