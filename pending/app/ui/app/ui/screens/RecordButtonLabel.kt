/*
 * Returns a RowScope lambda that labels a record button by whether this index is recording now or
 * already has a saved sample.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import recorder.RecorderState
import recorder.RecorderStatus
import samples.VoiceSample

fun RecordButtonLabel(
    status: RecorderStatus,
    index: Int,
    savedRecording: VoiceSample?
): @Composable RowScope.() -> Unit = {
    val recordingIndex = status.recordingIndex
    Text(
        text = when {
            // Recording at another index falls through to the saved-sample checks below.
            status.state == RecorderState.Recording && recordingIndex != null && recordingIndex == index -> "Spelar in..."
            savedRecording == null -> "Spela in 10s"
            else -> "Spela in igen"
        }
    )
}
