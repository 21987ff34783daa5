/*
 * Both methods take a file, its MIME type and the same context, and return a
 * ContextualIntentResult; only speech also carries an audio consent flag.
 */
package app.bridge.model

import java.io.File

/** Turns a letter photo or a spoken request into a suggested call. */
interface IntentClient {
    suspend fun analyzeImage(file: File, mimeType: String, context: ContextualIntentContext): ContextualIntentResult

    suspend fun analyzeSpeech(file: File, mimeType: String, context: ContextualIntentContext, audioConsent: Boolean): ContextualIntentResult
}
