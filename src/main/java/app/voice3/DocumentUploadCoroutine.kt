package app.voice3

/** Laddar upp ett dokument och för in resultatet i dokumenttillståndet. */
internal class DocumentUploadCoroutine(
    val viewModel: DocumentViewModel,
    val documentId: String,
    val caseId: String,
    val seriesId: String?,
    val fileName: String,
    val bytes: ByteArray,
) : suspend (String, SupportDocumentsState) -> SupportDocumentsState {
    override suspend fun invoke(accountId: String, state: SupportDocumentsState): SupportDocumentsState {
        // state.caseId must be set. If it is null, this throws before any upload is sent.
        val saved = viewModel.gateway.uploadDocument(
            accountId,
            state.caseId!!,
            state.caseVersion,
            documentId,
            caseId,
            seriesId,
            fileName,
            bytes,
        )
        val (updated, doc) = saved
        // Ersätt (inte lägg till): ett dokument med samma id byts ut.
        val remaining = state.documents.filterNot { it.id == doc.id }
        // The replaced document moves to the end of the list. For example, uploading b into [a, b,
        // c] gives [a, c, b].
        return state.copy(caseVersion = updated.version, documents = remaining + doc)
    }
}
