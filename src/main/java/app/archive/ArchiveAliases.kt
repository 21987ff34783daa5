/*
 * Alternate names, so code using either name refers to the same two classes.
 */
package app.archive

// LocalDataCleaner and ArchiveJsonCodec name these two classes so.
typealias EncryptedVoiceProfileStore = VoiceProfileStore
typealias UserDataArchiveManager = ArchiveManager
