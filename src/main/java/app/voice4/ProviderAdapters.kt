/*
 * Gives existing adapter classes the names VoiceProviderSet uses, as type aliases. No new types
 * are created, so each alias is the same class as its target.
 */
package app.voice4

// VoiceProviderSet's names for the six adapters ServiceFactory builds (ids 21, 23-27).
typealias AssemblyAiSttProvider = DefaultClientFailure
typealias DeepgramSttProvider = DefaultClientError
typealias WhisperCppLocalSttProvider = app.services.WhisperCppProvider
typealias ElevenLabsTtsProvider = app.services.ElevenLabsProvider
typealias OpenAiTtsProvider = app.services.OpenAiTtsProvider
typealias EagleLocalProvider = DefaultClientTimeout
