// Stand-in: kotlin's ByteArray.fill(0) under the invented name the voice stream calls.
package util

fun ByteArray.zeroize() = fill(0)
