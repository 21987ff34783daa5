package app.ui.screens

/** Splits a Play product description into the feature lines the plan shows, one per line or bullet. */
object FeatureParser {
    fun parse(description: String): List<String> =
        description.split('\n', '•').map { it.trim().removePrefix("-").trim() }.filter { it.isNotEmpty() }
}
