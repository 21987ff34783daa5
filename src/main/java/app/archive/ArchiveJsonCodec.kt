/*
 * Converts case notes, transcript lines, reminders, contacts and document drafts to and from
 * org.json objects, with one encoder and one decoder for each type. Each pair uses the same key
 * names, so a decoder reads exactly what its encoder wrote. Enums are stored as their constant
 * names and timestamps as millisecond longs. Decoders use the strict getters, so a missing or
 * mistyped required key throws JSONException instead of falling back to a default.
 */
package app.archive

import app.support.CaseContact
import app.support.CaseNote
import app.support.CaseReminder
import app.support.DocumentDraft
import app.support.DocumentType
import app.support.ReminderSource
import app.support.Speaker
import app.support.TranscriptLine
import org.json.JSONObject

class ArchiveJsonCodec(private val archiveManager: UserDataArchiveManager) {
    /**
     * The key names here must stay identical to those read in caseNoteFromJson; renaming a key on
     * one side only makes previously written JSON fail to decode.
     */
    fun archiveJsonEncodeCaseNote(note: CaseNote): JSONObject {
        return JSONObject()
            .put("id", note.id)
            .put("caseId", note.caseId)
            .put("body", note.body)
            .put("createdAtMillis", note.createdAtMillis)
            .put("updatedAtMillis", note.updatedAtMillis)
    }

    /**
     * Every key is required, and getLong also accepts numeric strings, so a timestamp stored as
     * "1700" still decodes to 1700.
     */
    fun caseNoteFromJson(`object`: JSONObject): CaseNote {
        return CaseNote(
            id = `object`.getString("id"),
            caseId = `object`.getString("caseId"),
            body = `object`.getString("body"),
            createdAtMillis = `object`.getLong("createdAtMillis"),
            updatedAtMillis = `object`.getLong("updatedAtMillis"),
        )
    }

    /**
     * The lineId property lives under the key "id", as written by archiveJsonEncodeTranscriptLine.
     * Speaker.valueOf throws IllegalArgumentException if the stored name matches no constant.
     */
    fun transcriptLineFromJson(`object`: JSONObject): TranscriptLine {
        return TranscriptLine(
            lineId = `object`.getString("id"),
            caseId = `object`.getString("caseId"),
            speaker = Speaker.valueOf(`object`.getString("speaker")),
            text = `object`.getString("text"),
            createdAtMillis = `object`.getLong("createdAtMillis"),
        )
    }

    fun archiveJsonEncodeTranscriptLine(line: TranscriptLine): JSONObject {
        return JSONObject()
            .put("id", line.lineId)
            .put("caseId", line.caseId)
            .put("speaker", line.speaker.name)
            .put("text", line.text)
            .put("createdAtMillis", line.createdAtMillis)
    }

    /**
     * The source is written by enum name so that reminderFromJson can restore it with
     * ReminderSource.valueOf, and completed is stored as a JSON boolean.
     */
    fun archiveJsonEncodeReminder(reminder: CaseReminder): JSONObject {
        return JSONObject()
            .put("id", reminder.id)
            .put("caseId", reminder.caseId)
            .put("title", reminder.title)
            .put("dueAtMillis", reminder.dueAtMillis)
            .put("completed", reminder.completed)
            .put("source", reminder.source.name)
            .put("createdAtMillis", reminder.createdAtMillis)
            .put("updatedAtMillis", reminder.updatedAtMillis)
    }

    /**
     * A missing channel key makes optString return "", which takeIf turns into null, as does the
     * literal text "null". A blank channel such as "  " also comes back as null.
     */
    fun caseContactFromJson(`object`: JSONObject): CaseContact {
        return CaseContact(
            id = `object`.getString("id"),
            caseId = `object`.getString("caseId"),
            displayName = `object`.getString("displayName"),
            role = `object`.getString("role"),
            channel = `object`.optString("channel").takeIf { it.isNotBlank() && it != "null" },
            createdAtMillis = `object`.getLong("createdAtMillis"),
            updatedAtMillis = `object`.getLong("updatedAtMillis"),
        )
    }

    fun reminderFromJson(`object`: JSONObject): CaseReminder {
        return CaseReminder(
            id = `object`.getString("id"),
            caseId = `object`.getString("caseId"),
            title = `object`.getString("title"),
            dueAtMillis = `object`.getLong("dueAtMillis"),
            completed = `object`.getBoolean("completed"),
            source = ReminderSource.valueOf(`object`.getString("source")),
            createdAtMillis = `object`.getLong("createdAtMillis"),
            updatedAtMillis = `object`.getLong("updatedAtMillis"),
        )
    }

    /**
     * org.json's put removes the key when the value is null, so a contact with a null channel is
     * written without a channel key.
     */
    fun archiveJsonEncodeCaseContact(contact: CaseContact): JSONObject {
        return JSONObject()
            .put("id", contact.id)
            .put("caseId", contact.caseId)
            .put("displayName", contact.displayName)
            .put("role", contact.role)
            .put("channel", contact.channel)
            .put("createdAtMillis", contact.createdAtMillis)
            .put("updatedAtMillis", contact.updatedAtMillis)
    }

    /**
     * A type name not found in DocumentType makes the whole decode throw rather than drop that
     * field.
     */
    fun documentFromJson(`object`: JSONObject): DocumentDraft {
        return DocumentDraft(
            id = `object`.getString("id"),
            caseId = `object`.getString("caseId"),
            type = DocumentType.valueOf(`object`.getString("type")),
            subject = `object`.getString("subject"),
            body = `object`.getString("body"),
            createdAtMillis = `object`.getLong("createdAtMillis"),
            updatedAtMillis = `object`.getLong("updatedAtMillis"),
        )
    }

    fun archiveJsonEncodeDocumentDraft(document: DocumentDraft): JSONObject {
        return JSONObject()
            .put("id", document.id)
            .put("caseId", document.caseId)
            .put("type", document.type.name)
            .put("subject", document.subject)
            .put("body", document.body)
            .put("createdAtMillis", document.createdAtMillis)
            .put("updatedAtMillis", document.updatedAtMillis)
    }
}
