package app.voice3

import kotlinx.coroutines.flow.FlowCollector

// Case 0 resolves text into the support documents state; otherwise maps a value and emits it to a collector.
internal class ResolveTextCoroutine(private val caseIndex: Int, private val input: Any?, private val output: Any?, private val source: Any?) {
    /**
     * Case 0 needs the state to carry a case id, otherwise it throws before fetching; the result
     * clears busy and any earlier error.
     */
    suspend fun run(): Any = when (caseIndex) {
        0 -> { val text = input as String; val state = output as SupportDocumentsState; val repository = (source as DocumentViewModel).gateway; val result = repository.fetchText(text, state.caseId ?: throw IllegalArgumentException("Required value was null.")); state.copy(caseVersion = result.caseVersion, documents = result.documents, busy = false, error = null) }
        else -> { (output as FlowCollector<Any?>).emit((source as suspend (Any?) -> Any?)(input)) }
    }
}
