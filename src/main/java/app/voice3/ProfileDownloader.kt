/*
 * A single suspending call whose result comes back untyped, as Any?.
 */
package app.voice3

/** A download that RoomCheckLambda's merged second body runs: it only invokes it. */
fun interface ProfileDownloader {
    suspend operator fun invoke(): Any?
}
