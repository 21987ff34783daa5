/*
 * Serializes every stored case to one JSON document and keeps it in two encrypted forms. The first
 * is a local backup file sealed with an Android Keystore AES-GCM key and recorded as a row through
 * the audit DAO. The second is a password-protected portable file written to a chosen Uri. Export
 * runs through buildExportBytes and then createLocalBackup or exportEncrypted. Import runs the
 * reverse through importEncrypted or restoreLatestBackup, which decrypt, parse with parseArchive
 * and pass the cases to restoreCases. A successful portable import ends by creating a fresh local
 * backup.
 */
package app.archive

import android.content.Context
import android.net.Uri
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.casework.CallCaseRepository
import app.support.ActionItem
import app.support.CallCategory
import app.support.CallObjective
import app.support.CallStrategy
import app.support.CallSummary
import app.support.CaseContact
import app.support.CaseFile
import app.support.CaseNote
import app.support.CaseReminder
import app.support.DocumentDraft
import app.support.TranscriptLine
import app.support.CaseStatus
import app.support.Priority
import com.nortador.premium.data.local.dao.AuditDao
import com.nortador.premium.data.local.entity.BackupVersionEntity
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject

// This class handles exports and backups.
// It keeps imported data checked before accepting it.
class ArchiveManager(
    val context: Context,
    private val repository: CallCaseRepository,
    val auditDao: AuditDao,
) {
    /**
     * Holds the format constants, the key helpers and the JSON list helpers used by both export
     * and import.
     */
    companion object {
        const val UserKeyAlias = "voxa_user_archive_key"
        const val LocalFormat = "voxa.archive.v1"
        val PortableMagic = "VOXAPORT2".toByteArray(Charsets.US_ASCII)
        /**
         * Written into every portable header, so files from this class always declare 310,000
         * rounds, which falls inside the 200,000 to MaximumPbkdf2Iterations window that import
         * accepts.
         */
        const val Pbkdf2Iterations = 310_000
        const val KeyBits = 256
        const val SaltBytes = 16
        const val MinimumPasswordChars = 12
        const val MaximumPbkdf2Iterations = 1_000_000
        /**
         * Works out to 67,108,864 bytes. Import uses it as the cap on the whole file and also on
         * the declared ciphertext length.
         */
        const val MaximumPortableArchiveBytes = 64 * 1024 * 1_024
        const val ImportBufferSize = 16 * 1_024

        /**
         * Looks up the keystore key by alias first, so every backup and restore on the device uses
         * the same key. A key is generated only when the alias is missing. Because randomized
         * encryption is required, encrypting must let the cipher pick its own IV, and decrypting
         * must pass that IV back in.
         */
        fun getOrCreateKey(): SecretKey {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            keyStore.getKey(UserKeyAlias, null)?.let { return it as SecretKey }
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            generator.init(
                KeyGenParameterSpec.Builder(
                    UserKeyAlias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true)
                    .build(),
            )
            return generator.generateKey()
        }

        /**
         * PBKDF2 with HMAC-SHA256 stretches the password with the salt into a 256-bit AES key. The
         * same password, salt and iteration count always give the same key, which is why import
         * reads the salt and count back from the file header.
         */
        fun deriveKey(password: CharArray, salt: ByteArray, iterations: Int): SecretKeySpec {
            val spec = PBEKeySpec(password, salt, iterations, KeyBits)
            var encodedKey: ByteArray? = null
            return try {
                val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                encodedKey = factory.generateSecret(spec).encoded
                SecretKeySpec(encodedKey, "AES")
            } finally {
                // SecretKeySpec copies the array it is given, so wiping the encoded bytes here
                // leaves the returned key intact. clearPassword wipes only the spec's own copy of
                // the password.
                encodedKey?.fill(0)
                spec.clearPassword()
            }
        }

        /**
         * Masking with 0xFF keeps a negative byte such as -1 printed as "ff" and not as a
         * sign-extended value. A 32-byte digest therefore becomes exactly 64 lowercase hex
         * characters.
         */
        fun sha256Hex(bytes: ByteArray): String =
            MessageDigest.getInstance("SHA-256").digest(bytes).joinToString(separator = "") { byte ->
                "%02x".format(byte.toInt() and 0xFF)
            }

        fun <T> List<T>.toJsonArray(transform: (T) -> Any): JSONArray = JSONArray().apply {
            forEach { put(transform(it)) }
        }

        /**
         * Builds a list of the same length as the JSON array, read index by index in order.
         */
        fun JSONArray.stringsFromJson(): MutableList<String> = MutableList(length()) { index ->
            getString(index)
        }

        fun <T> JSONArray.mapJsonObjects(transform: (JSONObject) -> T): MutableList<T> =
            MutableList(length()) { index -> transform(getJSONObject(index)) }

        fun ActionItem.itemToJson(): JSONObject = JSONObject()
            .put("title", title)
            .put("detail", detail)
            .put("priority", priority.name)

        /**
         * Priority.valueOf throws on any name that is not an enum constant, so an unknown priority
         * fails the whole parse.
         */
        fun JSONObject.itemFromJson(): ActionItem = ActionItem(
            getString("title"), getString("detail"), Priority.valueOf(getString("priority")))

        fun List<String>.stringsToJson(): JSONArray = JSONArray().apply { forEach { put(it) } }
    }

    // The case parts other than action items are written and read by ArchiveJsonCodec.
    private val codec = ArchiveJsonCodec(this)
    /**
     * These private overloads let the export code call itemToJson the same way for every list
     * type, while the work goes to the codec.
     */
    private fun TranscriptLine.itemToJson() = codec.archiveJsonEncodeTranscriptLine(this)
    private fun DocumentDraft.itemToJson() = codec.archiveJsonEncodeDocumentDraft(this)
    private fun CaseReminder.itemToJson() = codec.archiveJsonEncodeReminder(this)
    private fun CaseContact.itemToJson() = codec.archiveJsonEncodeCaseContact(this)
    private fun CaseNote.itemToJson() = codec.archiveJsonEncodeCaseNote(this)

    /**
     * Produces a UTF-8 JSON document with the format tag, a creation time and one object per case.
     * parseArchive reads back exactly these keys.
     */
    suspend fun buildExportBytes(): ByteArray {
        val root = JSONObject()
            .put("format", LocalFormat)
            .put("createdAtMillis", System.currentTimeMillis())
        val caseArray =
            JSONArray().apply {
                // Loads every case from the repository, so the export is a full snapshot and not a
                // partial one.
                repository.loadAllCases().forEach { caseFile ->
                    put(
                        JSONObject()
                            .put("id", caseFile.id)
                            .put("title", caseFile.title)
                            .put("status", caseFile.status.name)
                            .put("createdAtMillis", caseFile.createdAtMillis)
                            .put("updatedAtMillis", caseFile.updatedAtMillis)
                            .put(
                                "strategy",
                                caseFile.strategy.run {
                                    // Stores the objective as its raw goal plus the category enum
                                    // name. Action-item lists go through itemToJson, and plain
                                    // string lists go through stringsToJson.
                                    JSONObject()
                                        .put("rawGoal", objective.rawGoal)
                                        .put("category", objective.category.name)
                                        .put("mainGoal", mainGoal)
                                        .put("subGoals", subGoals.stringsToJson())
                                        .put("recommendedStrategy", recommendedStrategy)
                                        .put("openingLine", openingLine)
                                        .put("priorityList", JSONArray().apply { priorityList.forEach { put(it.itemToJson()) } })
                                        .put("keyQuestions", keyQuestions.stringsToJson())
                                        .put("risks", JSONArray().apply { risks.forEach { put(it.itemToJson()) } })
                                        .put("counterArguments", counterArguments.stringsToJson())
                                        .put("closingLine", closingLine)
                                        .put("complianceNote", complianceNote)
                                },
                            )
                            .put("transcript", caseFile.transcript.toJsonArray { it.itemToJson() })
                            .put(
                                "summary",
                                caseFile.summary?.run {
                                    // When a case has no summary, put receives null, which in
                                    // org.json removes the key. parseArchive then reads the
                                    // missing key back as a null summary.
                                    JSONObject()
                                        .put("summary", summary)
                                        .put("decisions", decisions.stringsToJson())
                                        .put("nextSteps", nextSteps.stringsToJson())
                                        .put("followUps", followUps.stringsToJson())
                                        .put("contacts", contacts.stringsToJson())
                                        .put("deadlines", deadlines.stringsToJson())
                                },
                            )
                            .put("documentDrafts", caseFile.documentDrafts.toJsonArray { it.itemToJson() })
                            .put("reminders", caseFile.reminders.toJsonArray { it.itemToJson() })
                            .put("contacts", caseFile.contacts.toJsonArray { it.itemToJson() })
                            .put("notes", caseFile.notes.toJsonArray { it.itemToJson() }),
                    )
                }
            }
        root.put("cases", caseArray)
        return root.toString().toByteArray(Charsets.UTF_8)
    }

    /**
     * Encrypts a full export with the keystore key and writes it under no-backup storage with a
     * random UUID name. It records the path and checksum so that restoreLatestBackup can find and
     * verify the file.
     */
    suspend fun createLocalBackup(): String {
        val plain = buildExportBytes()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Only the key is passed in, so the cipher creates a random IV. That IV must be saved with
        // the ciphertext or the file can never be decrypted.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        val encrypted = cipher.doFinal(plain)
        val id = UUID.randomUUID().toString()
        // noBackupFilesDir is left out of Android's automatic backups. mkdirs does nothing if the
        // folder already exists.
        val directory = File(context.noBackupFilesDir, "archives").apply { mkdirs() }
        val file = File(directory, "$id.vxarchive")
        // Layout: one IV length byte, the IV, then the ciphertext.
        file.outputStream().use { output ->
            output.write(cipher.iv.size)
            output.write(cipher.iv)
            output.write(encrypted)
        }
        // The hash covers the whole file as written, including the IV bytes. Any later change to
        // the file will therefore fail the check in restoreLatestBackup.
        val checksum = sha256Hex(file.readBytes())
        auditDao.upsertBackupVersion(
            BackupVersionEntity(
                id = id,
                archivePath = file.absolutePath,
                encrypted = true,
                checksumSha256 = checksum,
                createdAtMillis = System.currentTimeMillis(),
                restoredAtMillis = null,
            ),
        )
        return file.absolutePath
    }

    /**
     * Writes a portable file protected by a key derived from the password. It returns the Uri as a
     * string. Success only reports that the bytes were written.
     */
    suspend fun exportEncrypted(uri: Uri, password: CharArray): String {
        // The length check runs before anything is exported or derived, so a short password fails
        // fast with no side effects.
        require(password.size >= MinimumPasswordChars) { "Lösenordet måste vara minst $MinimumPasswordChars tecken" }
        val plain = buildExportBytes()
        // A fresh 16-byte salt is drawn on each export. Two exports with the same password
        // therefore still use different keys.
        val salt = ByteArray(SaltBytes).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        try {
            cipher.init(
                Cipher.ENCRYPT_MODE,
                deriveKey(password, salt, Pbkdf2Iterations),
            )
            val encrypted = cipher.doFinal(plain)
            // Mode "wt" truncates the target, so an existing file is fully replaced. A null stream
            // from the resolver becomes an error.
            context.contentResolver.openOutputStream(uri, "wt")?.let { opened ->
                DataOutputStream(opened.buffered()).use { output ->
                    output.write(PortableMagic)
                    // Header order is magic, iteration count, salt length, IV length and
                    // ciphertext length, each as a big-endian 4-byte int, followed by the salt, IV
                    // and ciphertext. For a 1,000-byte export with a 12-byte IV and a 16-byte GCM
                    // tag, this gives 1,016 ciphertext bytes after a 16-byte int block.
                    output.writeInt(Pbkdf2Iterations)
                    output.writeInt(salt.size)
                    output.writeInt(cipher.iv.size)
                    output.writeInt(encrypted.size)
                    output.write(salt)
                    output.write(cipher.iv)
                    output.write(encrypted)
                }
            } ?: error("Android kunde inte öppna vald exportfil")
            return uri.toString()
        } finally {
            // Wipes the plaintext, the salt and the caller's password array even when writing
            // fails. The caller cannot reuse the password array afterwards.
            plain.fill(0)
            password.fill('\u0000')
            salt.fill(0)
        }
    }

    /**
     * Reads the whole file into memory under a size cap and checks each header field before
     * deriving a key. It decrypts, parses fully and only then replaces the stored cases.
     */
    suspend fun importEncrypted(uri: Uri, password: CharArray): String {
        require(password.size >= MinimumPasswordChars) { "Lösenordet måste vara minst $MinimumPasswordChars tecken" }
        val fileBytes =
            context.contentResolver.openInputStream(uri)?.use { input ->
                val buffer = ByteArray(ImportBufferSize)
                val output = ByteArrayOutputStream()
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    // The check runs before each chunk is appended. A read that would push the
                    // total past 67,108,864 bytes fails at once instead of buffering the excess.
                    require(output.size() + count <= MaximumPortableArchiveBytes) { "Arkivet är större än tillåtet" }
                    output.write(buffer, 0, count)
                }
                buffer.fill(0)
                output.toByteArray()
            } ?: error("Android kunde inte läsa vald importfil")
        try {
            val plain =
                DataInputStream(fileBytes.inputStream()).use { input ->
                    val header = ByteArray(PortableMagic.size)
                    input.readFully(header)
                    // The magic bytes must match before any lengths are trusted. readFully throws
                    // EOFException if the file is shorter than the magic.
                    require(header.contentEquals(PortableMagic)) {
                        "Filen är inte ett VOXA-portabelt arkiv"
                    }
                    val iterations = input.readInt()
                    val saltLength = input.readInt()
                    val ivLength = input.readInt()
                    val ciphertextLength = input.readInt()
                    // Bounding the count limits the PBKDF2 cost an imported file can demand. For
                    // example, 310,000 passes and 5,000,000 is rejected.
                    require(iterations in 200_000..MaximumPbkdf2Iterations) { "Arkivets nyckelhärdning är ogiltig" }
                    require(saltLength == SaltBytes && ivLength in 12..16) { "Arkivets krypteringsmetadata är ogiltig" }
                    // The minimum of 16 covers the GCM tag alone. Checking against available()
                    // stops a header from claiming more bytes than the file actually holds.
                    require(ciphertextLength in 16..MaximumPortableArchiveBytes && ciphertextLength <= input.available()) {
                        "Arkivet är ofullständigt"
                    }
                    val salt = ByteArray(saltLength).also(input::readFully)
                    val iv = ByteArray(ivLength).also(input::readFully)
                    val ciphertext = ByteArray(ciphertextLength).also(input::readFully)
                    // The three lengths must account for every remaining byte, so trailing data is
                    // rejected.
                    require(input.available() == 0) { "Arkivet innehåller oväntade data" }
                    try {
                        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                        cipher.init(
                            Cipher.DECRYPT_MODE,
                            deriveKey(password, salt, iterations),
                            GCMParameterSpec(128, iv),
                        )
                        // GCM checks the 128-bit tag here. A wrong password or any altered byte
                        // fails with an exception before any plaintext is returned.
                        cipher.doFinal(ciphertext)
                    } finally {
                        salt.fill(0)
                        iv.fill(0)
                        ciphertext.fill(0)
                    }
                }
            try {
                // Parsing finishes before restoreCases runs. Malformed JSON or an unknown enum
                // name therefore leaves the stored cases untouched.
                val cases = parseArchive(plain)
                restoreCases(cases)
                // Runs after the restore, so the new local backup holds the imported cases.
                createLocalBackup()
                return "${cases.size} ärenden importerades och en ny lokal backup skapades"
            } finally {
                plain.fill(0)
            }
        } finally {
            fileBytes.fill(0)
            password.fill('\u0000')
        }
    }

    /**
     * Every strategy field and every case id, title, status and timestamp is read with get*, so a
     * missing key throws. Transcript, drafts, reminders, contacts and notes fall back to empty
     * lists, and a missing summary becomes null.
     */
    private fun parseArchive(bytes: ByteArray): List<CaseFile> {
        val root = JSONObject(String(bytes, Charsets.UTF_8))
        // Accepts only the exact format tag written by buildExportBytes. Any other tag is refused
        // before cases are read.
        require(root.getString("format") == LocalFormat) { "Arkivformatet stöds inte" }
        val caseArray = root.getJSONArray("cases")
        return MutableList(caseArray.length()) { index ->
            val objectValue = caseArray.getJSONObject(index)
            val strategy = objectValue.getJSONObject("strategy").run {
                CallStrategy(
                    objective = CallObjective(getString("rawGoal"), CallCategory.valueOf(getString("category"))),
                    mainGoal = getString("mainGoal"), subGoals = getJSONArray("subGoals").stringsFromJson(),
                    recommendedStrategy = getString("recommendedStrategy"), openingLine = getString("openingLine"),
                    priorityList = getJSONArray("priorityList").mapJsonObjects { it.itemFromJson() },
                    keyQuestions = getJSONArray("keyQuestions").stringsFromJson(),
                    risks = getJSONArray("risks").mapJsonObjects { it.itemFromJson() },
                    counterArguments = getJSONArray("counterArguments").stringsFromJson(),
                    closingLine = getString("closingLine"), complianceNote = getString("complianceNote"))
            }
            CaseFile(
                id = objectValue.getString("id"),
                title = objectValue.getString("title"),
                status = CaseStatus.valueOf(objectValue.getString("status")),
                createdAtMillis = objectValue.getLong("createdAtMillis"),
                updatedAtMillis = objectValue.getLong("updatedAtMillis"),
                strategy = strategy,
                transcript = objectValue.optJSONArray("transcript")?.mapJsonObjects { codec.transcriptLineFromJson(it) } ?: mutableListOf(),
                summary = objectValue.optJSONObject("summary")?.let {
                    // A present summary must carry all six keys. Only the summary object as a
                    // whole is optional.
                    CallSummary(
                        summary = it.getString("summary"),
                        decisions = it.getJSONArray("decisions").stringsFromJson(),
                        nextSteps = it.getJSONArray("nextSteps").stringsFromJson(),
                        followUps = it.getJSONArray("followUps").stringsFromJson(),
                        contacts = it.getJSONArray("contacts").stringsFromJson(),
                        deadlines = it.getJSONArray("deadlines").stringsFromJson()) },
                documentDrafts = objectValue.optJSONArray("documentDrafts")?.mapJsonObjects { codec.documentFromJson(it) } ?: mutableListOf(),
                reminders = objectValue.optJSONArray("reminders")?.mapJsonObjects { codec.reminderFromJson(it) } ?: mutableListOf(),
                contacts = objectValue.optJSONArray("contacts")?.mapJsonObjects { codec.caseContactFromJson(it) } ?: mutableListOf(),
                notes = objectValue.optJSONArray("notes")?.mapJsonObjects { codec.caseNoteFromJson(it) } ?: mutableListOf())
        }
    }

    /**
     * Replaces all stored cases with the given list. It loads the previous cases first so a
     * partial failure can put them back.
     */
    private suspend fun restoreCases(cases: List<CaseFile>) {
        val previous = repository.loadAllCases()
        repository.clearAll()
        // If storing any case throws, the store is cleared and the earlier cases are stored again.
        // The original error is then rethrown by getOrThrow, so the caller still sees the failure.
        runCatching {
            cases.forEach { repository.storeCase(it) }
        }.recoverCatching { error ->
            repository.clearAll()
            previous.forEach { repository.storeCase(it) }
            throw error
        }.getOrThrow()
    }

    /**
     * Restores only the newest recorded backup. That backup must be marked encrypted, must still
     * exist, and must match its stored SHA-256 before decryption is tried.
     */
    suspend fun restoreLatestBackup(): String {
        val backup = checkNotNull(auditDao.latestBackupVersion()) { "Ingen lokal backup finns att återställa" }
        require(backup.encrypted) { "Backupen är inte markerad som krypterad" }
        val file = File(backup.archivePath)
        require(file.isFile) { "Backupfilen saknas" }
        require(sha256Hex(file.readBytes()) == backup.checksumSha256) { "Backupens checksumma är felaktig" }
        val fileBytes = file.readBytes()
        // The file must hold at least 31 bytes. With a 12-byte IV this is one byte more than the
        // length byte, the IV and a bare 16-byte tag.
        require(fileBytes.size > 30) { "Backupfilen är ofullständig" }
        // Reads the length byte as unsigned, 0 to 255. Only 12 to 16 pass the next check, and the
        // ciphertext must be longer than the 16-byte tag.
        val ivLength = fileBytes.first().toInt() and 0xFF
        require(ivLength in 12..16 && fileBytes.size > 1 + ivLength + 16) { "Backupfilens krypteringsmetadata är ogiltig" }
        val iv = fileBytes.copyOfRange(1, 1 + ivLength)
        val ciphertext = fileBytes.copyOfRange(1 + ivLength, fileBytes.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Uses the same keystore key as createLocalBackup, so a backup can be decrypted only while
        // that key exists on the device.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, iv))
        val plain = cipher.doFinal(ciphertext)
        val cases = parseArchive(plain)
        restoreCases(cases)
        // Records the restore time on the existing row instead of adding a new backup row.
        auditDao.upsertBackupVersion(backup.copy(restoredAtMillis = System.currentTimeMillis()))
        return "${cases.size} ärenden återställda från lokal krypterad backup"
    }

}
