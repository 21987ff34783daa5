package app.voice3

import app.support.Speaker
import app.support.TranscriptLine

/**
 * The live insights shown beside a case's call: the case worker's questions that are still to be
 * answered, newest first (ChatSessionCollector kinds 0 and 7 read them as `promptBuilder.n`).
 */
class LiveInsightBuilder {
    fun n(transcript: List<TranscriptLine>): List<String> =
        transcript.filter { it.speaker == Speaker.Agent && it.text.trimEnd().endsWith("?") }
            .map { it.text.trim() }
            .asReversed()
            .take(3)
}
