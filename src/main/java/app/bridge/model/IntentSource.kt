/*
 * Two origins of a suggested call; a when over them needs both.
 */
package app.bridge.model

/** Where a suggested call came from: a photographed letter or a spoken request. */
enum class IntentSource {
    DocumentScan,
    SpokenIntent,
}
