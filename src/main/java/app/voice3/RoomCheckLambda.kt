/*
 * Captures a two-second ambient sample and records its level and pass result in the enrollment
 * state. It resets the operation to idle and sets only the matching success or failure text.
 */
package app.voice3

import kotlinx.coroutines.flow.update

private class RoomCheckLambda {
    suspend fun checkAmbient(viewModel: ConversationViewModel) {
        val sample = viewModel.voiceSampleRecorder.captureAmbientSample(durationMs = 2_000L)
        // If another writer changed uiState in the meantime, update recomputes from the latest
        // value, so no concurrent change is lost.
        viewModel.uiState.update { current ->
            current.copy(
                voiceEnrollment = current.voiceEnrollment.copy(
                    ambientNoiseDb = sample.rmsDb,
                    ambientPassed = sample.passed,
                    operation = CallPhase.Idle
                ),
                ambientSuccessText = "Rummet klarade bruskontrollen".takeIf { sample.passed },
                ambientFailureText = "Bakgrundsljudet är för högt. Hitta en tystare plats.".takeIf { !sample.passed }
            )
        }
    }

    suspend fun download(downloader: ProfileDownloader): Any? =
        downloader()
}

/** The voice profile page's room check (ConversationViewModel.checkRoom) runs this lambda's check. */
internal suspend fun checkAmbientNoise(viewModel: ConversationViewModel) = RoomCheckLambda().checkAmbient(viewModel)
