/*
 * Builds call plans, live suggestions, summaries, follow-up e-mails and reminders from plain
 * Swedish text, using fixed word lists and regular expressions and holding no state. parse splits
 * the errand into parts and phrases each one through questionOf. build and summarize scan
 * transcript lines for questions, deadlines, numbers, decisions and names. reminders turns the
 * summary's deadlines into days through dayOf. DEADLINE is assembled from the patterns dayOf
 * reads, so every deadline found is one dayOf can try to place.
 */
package app.voice3

import app.support.ActionItem
import app.support.CallCategory
import app.support.CallObjective
import app.support.CallStrategy
import app.support.CallSummary
import app.support.CaseFile
import app.support.CaseReminder
import app.support.ConversationProfile
import app.support.DocumentDraft
import app.support.DocumentType
import app.support.Language
import app.support.Priority
import app.support.ReminderSource
import app.support.Speaker
import app.support.TranscriptLine
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID

/**
 * VOXA's call planner, on the device (the view model's strategyParser and suggestionBuilder): the
 * call plan from the errand the user wrote (the strategy prompt) and the profile's language, the
 * suggestions from the transcript so far, and after the call its summary, a follow-up e-mail draft
 * and the reminders for the deadlines said in it. Every text is built from those inputs.
 */
class CallPlanner {

    /** The plan for one errand; a blank errand is refused with the Goal page's own message. */
    fun parse(prompt: String, profile: ConversationProfile): CallStrategy {
        // Trimmed first, so a whitespace-only errand is refused too; require throws
        // IllegalArgumentException with that message.
        val goal = prompt.trim()
        require(goal.isNotEmpty()) { "Ange vad du vill ha hjälp med." }
        val category = categoryOf(goal)
        // The case's title: the errand's first line, as long as a list row shows.
        val title = goal.lineSequence().first().trim().take(80)
        // Never empty: when every piece is blank, the whole errand becomes the only part.
        val parts = partsOf(goal)
        // Tests only the very start of the errand, so a "vill" later in the text does not count.
        val wish = WISH.containsMatchIn(goal)
        // A part said as something to do ("att …"); the others are asked about as they are.
        fun doable(part: String) = questionOf(part, goal) == "Kan ni hjälpa mig att $part?"
        val questions = parts.map { questionOf(it, goal) } + when (category) {
            CallCategory.Authority -> "Vilket ärendenummer och vilken handläggare gäller det?"
            CallCategory.Healthcare -> "Vilken tid eller vilket nästa steg i vården gäller för mig?"
            CallCategory.Insurance -> "Vilket skadenummer gäller, och vad behöver ni från mig?"
            CallCategory.Other -> "Vem kan jag kontakta om jag har fler frågor?"
        } + "Finns det något datum jag behöver hålla koll på?"
        // listOfNotNull drops Other's missing risk. The several-questions risk needs at least two
        // parts, and the unclear-answer risk is always present.
        val risks = listOfNotNull(
            when (category) {
                CallCategory.Authority -> ActionItem("Ärendet hittas inte", "Ha personnummer och ärendenummer redo.", Priority.High)
                CallCategory.Healthcare -> ActionItem("Känsliga uppgifter", "Lämna bara de uppgifter som behövs för ärendet.", Priority.High)
                CallCategory.Insurance -> ActionItem("Avslag eller lägre ersättning", "Fråga vilka villkor beskedet bygger på.", Priority.High)
                CallCategory.Other -> null
            },
            if (parts.size > 1) ActionItem("Flera frågor i samma samtal", "Ta \"${parts.first()}\" först, så att huvudmålet hinner bli klart.", Priority.Medium) else null,
            ActionItem("Otydligt besked", "Be om beskedet igen med egna ord och skriv ner det.", Priority.Medium),
        )
        // E.g. "Jag vill boka en tid hos läkare och fråga om recept" is Healthcare, through
        // "läkare". Its parts are "boka en tid hos läkare" and "fråga om recept", and both start
        // with a word ending in -a. So the opening line is "Hej, jag ringer för att boka en tid
        // hos läkare.", the first part becomes the High priority main goal, and each
        // counter-argument begins "Om svaret är att det inte går att".
        return CallStrategy(
            objective = CallObjective(goal, category),
            mainGoal = title,
            subGoals = parts.map { it.replaceFirstChar(Char::uppercaseChar) },
            recommendedStrategy = "${category.label}: börja med huvudmålet, ta ett delmål i taget och bekräfta varje besked innan du går vidare." +
                if (profile.language != Language.Swedish) " Fråga om samtalet kan hållas på ${profile.language.label.lowercase()}." else "",
            openingLine = if (wish && doable(parts.first())) "Hej, jag ringer för att ${parts.first()}." else "Hej, jag ringer angående: $title.",
            priorityList = parts.mapIndexed { i, part ->
                ActionItem(part.replaceFirstChar(Char::uppercaseChar), if (i == 0) "Huvudmålet" else "Delmål ${i + 1}", if (i == 0) Priority.High else Priority.Medium)
            },
            keyQuestions = questions,
            risks = risks,
            counterArguments = parts.map {
                (if (doable(it)) "Om svaret är att det inte går att $it" else "Om du inte får svar på \"${questionOf(it, goal)}\"") +
                    ": fråga vad som krävs och vem som kan hjälpa till."
            },
            closingLine = "Då sammanfattar jag: ${parts.joinToString("; ")}. Stämmer det, och vad händer härnäst?",
            complianceNote = "VOXA säger att det är en AI-assistent som för samtalet åt dig. Du kan pausa eller ta över när som helst.",
        )
    }

    /**
     * Suggestions for the next thing to say: the case worker's questions still to answer, newest
     * first, then what the latest line the other side said asks for.
     */
    fun build(transcript: List<TranscriptLine>): List<String> {
        // Takes the latest line from the other side, else the latest line from anyone; an empty
        // transcript gets only the two opening tips.
        val heard = transcript.lastOrNull { it.speaker == Speaker.Agent } ?: transcript.lastOrNull()
            ?: return listOf("Presentera dig och säg vad samtalet gäller.", "Fråga vem du pratar med och skriv ner namnet.")
        val text = heard.text.trim()
        // Every question the other side asked, newest first, at most three.
        val questions = transcript.filter { it.speaker == Speaker.Agent && it.text.trimEnd().endsWith("?") }
            .map { "Svara på frågan: \"${it.text.trim()}\"" }.asReversed().take(3)
        // Then come the heard line's first deadline and first long number, when present, and
        // always the restate tip. E.g. "Skicka intyget inom 14 dagar" adds "Be om att få \"inom 14
        // dagar\" bekräftat skriftligt."
        return questions + listOfNotNull(
            deadlinesIn(text).firstOrNull()?.let { "Be om att få \"$it\" bekräftat skriftligt." },
            NUMBER.find(text)?.let { "Skriv ner numret ${it.value}." },
            "Upprepa med egna ord: \"$text\", och fråga vad nästa steg är.",
        )
    }

    /** The live insights under the name the collectors call (ChatSessionCollector kinds 0 and 7). */
    fun n(transcript: List<TranscriptLine>): List<String> = build(transcript)

    /** What the call settled, from the saved transcript, and from the plan where nobody said it. */
    fun summarize(caseFile: CaseFile): CallSummary {
        // Decisions count only from the other side's lines; steps and deadlines come from every
        // speaker.
        val heard = caseFile.transcript.filter { it.speaker == Speaker.Agent }.map { it.text.trim() }
        val all = caseFile.transcript.map { it.text.trim() }
        val decisions = heard.filter { DECISION.containsMatchIn(it) }
        val steps = all.filter { STEP.containsMatchIn(it) }
        // A deadline said twice gives one entry, and so one reminder.
        val deadlines = all.flatMap { deadlinesIn(it) }.distinct()
        // parse never yields empty subGoals, so for plans made here nextSteps always has an
        // element, and the followUps fallback to its first one holds.
        val nextSteps = steps.ifEmpty { caseFile.strategy.subGoals.map { "Följ upp: $it" } }
        return CallSummary(
            summary = "Samtal om ${caseFile.strategy.mainGoal}: " +
                if (all.isEmpty()) "inga transkriptrader sparades." else "${all.size} transkriptrader sparades, ${decisions.size} beslut.",
            decisions = decisions,
            nextSteps = nextSteps,
            followUps = deadlines.map { "Kontrollera senast $it" }.ifEmpty { listOf(nextSteps.first()) },
            contacts = all.mapNotNull { NAME.find(it)?.groupValues?.get(1) }.distinct(),
            deadlines = deadlines,
        )
    }

    /** The e-mail that confirms the call's outcome in writing. */
    fun draft(caseFile: CaseFile, summary: CallSummary, now: Long) = DocumentDraft(
        UUID.randomUUID().toString(), caseFile.id, DocumentType.Email,
        "Uppföljning: ${caseFile.strategy.mainGoal}",
        buildString {
            // The call's day in the system zone, printed the way LocalDate prints it (ISO).
            append("Hej,\n\nTack för samtalet den ${LocalDate.ofInstant(Instant.ofEpochMilli(now), ZoneId.systemDefault())}. ")
            append(summary.summary).append("\n")
            // The decision section appears only when there are decisions.
            if (summary.decisions.isNotEmpty()) append("\nBeslut:\n").append(summary.decisions.joinToString("\n") { "- $it" }).append("\n")
            append("\nNästa steg:\n").append(summary.nextSteps.joinToString("\n") { "- $it" }).append("\n\nVänliga hälsningar")
        },
        now, now,
    )

    /**
     * One reminder per deadline said in the call, at nine on its day (the day after when it has
     * no date of its own that can be read); without deadlines, one for the follow-up in three days.
     */
    fun reminders(caseFile: CaseFile, summary: CallSummary, now: Long): List<CaseReminder> {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.ofInstant(Instant.ofEpochMilli(now), zone)
        // Nine in the morning, local time, on the given day.
        fun at(day: LocalDate) = day.atTime(9, 0).atZone(zone).toInstant().toEpochMilli()
        val dated = summary.deadlines.map { deadline ->
            val day = dayOf(deadline, today) ?: today.plusDays(1)
            CaseReminder(UUID.randomUUID().toString(), caseFile.id, deadline, at(day), false, ReminderSource.DeadlineDetection, now, now)
        }
        return dated.ifEmpty {
            // For summaries built by summarize, followUps is never empty, so first is safe.
            listOf(CaseReminder(UUID.randomUUID().toString(), caseFile.id, summary.followUps.first(), at(today.plusDays(3)), false, ReminderSource.Summary, now, now))
        }
    }

    private fun categoryOf(goal: String): CallCategory {
        // Lowercased so the lowercase word lists match any casing.
        val text = goal.lowercase()
        return when {
            // A named authority first: Försäkringskassan's name holds "försäkring".
            AGENCIES.any { it in text } -> CallCategory.Authority
            // Insurance is checked before healthcare, so "ersättning för tandläkare" is Insurance.
            // Authority words come last, so "beslut om vård" is Healthcare.
            INSURANCE.any { it in text } -> CallCategory.Insurance
            HEALTHCARE.any { it in text } -> CallCategory.Healthcare
            AUTHORITY.any { it in text } -> CallCategory.Authority
            else -> CallCategory.Other
        }
    }

    // The errand's sentences and their "och"-joined parts, without the "Jag vill …" that opens them.
    private fun partsOf(goal: String): List<String> =
        goal.split(Regex("[.!?\\n]+|,\\s+|\\s+och\\s+"))
            .map { WISH.replace(it.trim(), "").trim().replaceFirstChar(Char::lowercaseChar) }
            .filter { it.isNotEmpty() }
            .ifEmpty { listOf(goal) }

    /**
     * A part asked as what it is: a question the user wrote stays as written, "vilka papper …" is
     * asked for, a verb is help to do, anything else help with.
     */
    private fun questionOf(part: String, goal: String): String = when {
        // A part the user ended with "?" stays a question. It must start at one of partsOf's split
        // points and be directly followed by "?", and escape makes its characters literal.
        // IGNORE_CASE is needed because partsOf lowercased the part's first letter. E.g. "När
        // kommer beslutet?" gives the part "när kommer beslutet" and returns the question as
        // written.
        Regex("(^|[.!?\\n]\\s*|,\\s+|\\s+och\\s+)" + Regex.escape(part) + "\\s*\\?", RegexOption.IGNORE_CASE).containsMatchIn(goal) ->
            part.replaceFirstChar(Char::uppercaseChar) + "?"
        // E.g. "vilka papper behövs" gives "Kan ni berätta vilka papper behövs?".
        ASKING.containsMatchIn(part) -> "Kan ni berätta $part?"
        // E.g. "få svar" gives "Kan ni hjälpa mig att få svar?"; "mina papper" falls to the last
        // branch.
        VERB.containsMatchIn(part) -> "Kan ni hjälpa mig att $part?"
        else -> "Kan ni hjälpa mig med $part?"
    }

    /**
     * Each match keeps an optional "senast " prefix, e.g. "senast inom 3 dagar".
     */
    private fun deadlinesIn(text: String): List<String> = DEADLINE.findAll(text).map { it.value.trim() }.toList()

    private fun dayOf(deadline: String, today: LocalDate): LocalDate? {
        // An ISO-shaped string that is no real day gives null, without trying the other forms.
        ISO_DATE.find(deadline)?.let { return runCatching { LocalDate.parse(it.value) }.getOrNull() }
        WITHIN.find(deadline)?.let { match ->
            val count = match.groupValues[1].toLong()
            // Counts weeks when the unit starts with "veck": "inom 2 veckor" is 14 days on, and
            // "inom 3 dagar" is three.
            return if (match.groupValues[2].startsWith("veck")) today.plusWeeks(count) else today.plusDays(count)
        }
        DAY_MONTH.find(deadline)?.let { match ->
            val day = runCatching { LocalDate.of(today.year, MONTHS.indexOf(match.groupValues[2].lowercase()) + 1, match.groupValues[1].toInt()) }
                .getOrNull() ?: return null
            // A day already past this year is taken as next year's.
            return if (day.isBefore(today)) day.plusYears(1) else day
        }
        return null
    }

    private companion object {
        // Not "Behöver jag …?", a question whose subject follows the verb.
        val WISH = Regex("^(jag\\s+)?(vill|behöver|skulle vilja|önskar)\\s+(?!jag(?!\\p{L}))", RegexOption.IGNORE_CASE)
        val AGENCIES = listOf("myndighet", "kassan", "skatteverket", "kommun", "csn", "migrationsverket", "arbetsförmedlingen")
        val AUTHORITY = listOf("beslut", "ansök", "bidrag", "handläggare")
        /**
         * The letter lookahead keeps "varje" from reading as "var" and "omkring" from reading as
         * "om".
         */
        val ASKING = Regex("^(vad|vilk\\p{L}*|när|hur|var|varför|vem|om)(?!\\p{L})", RegexOption.IGNORE_CASE)
        // An infinitive: a word ending in -a that is no pronoun or determiner, or a short verb.
        val VERB = Regex("^(?!(mina|dina|sina|våra|era|denna|dessa|andra|alla|hela|flera|samma|vilka)(?!\\p{L}))\\p{L}+a(?!\\p{L})|^(få|gå|ha|se|stå|nå|bo|tro|förstå)(?!\\p{L})", RegexOption.IGNORE_CASE)
        val HEALTHCARE = listOf("vård", "läkare", "sjukhus", "1177", "tandläkare", "recept", "mottagning")
        val INSURANCE = listOf("försäkring", "skadeanmälan", "skadenummer", "ersättning")
        val MONTHS = listOf("januari", "februari", "mars", "april", "maj", "juni", "juli", "augusti", "september", "oktober", "november", "december")
        val ISO_DATE = Regex("\\d{4}-\\d{2}-\\d{2}")
        /**
         * "dagar" is tried before "dag", so the whole word is taken instead of stopping inside it.
         */
        val WITHIN = Regex("inom\\s+(\\d+)\\s+(dagar|dag|veckor|vecka)", RegexOption.IGNORE_CASE)
        /**
         * Built from MONTHS, so the names stay in step with dayOf's index lookup.
         */
        val DAY_MONTH = Regex("(\\d{1,2})\\s+(${MONTHS.joinToString("|")})", RegexOption.IGNORE_CASE)
        val DEADLINE = Regex("(senast\\s+)?(${ISO_DATE.pattern}|${WITHIN.pattern}|${DAY_MONTH.pattern})", RegexOption.IGNORE_CASE)
        /**
         * At least six characters, starting and ending with a digit: "123-4567" matches, "14" does
         * not.
         */
        val NUMBER = Regex("\\b\\d[\\d-]{4,}\\d\\b")
        /**
         * Word stems, so inflected forms such as "beviljat" and "avslaget" match too.
         */
        val DECISION = Regex("beslut|bevilja|godkän|avslag|bokad|bokat", RegexOption.IGNORE_CASE)
        val STEP = Regex("\\b(ska|skicka|behöver|kommer att|måste)\\b", RegexOption.IGNORE_CASE)
        /**
         * Only a capitalised word is taken, so a name written in lowercase is missed.
         */
        val NAME = Regex("(?:[Jj]ag heter|[Mm]itt namn är)\\s+(\\p{Lu}\\p{L}+)")
    }
}
