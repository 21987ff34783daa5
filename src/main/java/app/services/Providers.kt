/*
 * Each alias is the very type it names, so values pass between both names unchanged.
 */
package app.services

// ServiceFactory names three adapters here; the first commit holds them under other names.
typealias WhisperCppProvider = app.voice4.ErrorHttpResponse
typealias ElevenLabsProvider = app.voice4.ApiErrorResponse
typealias OpenAiTtsProvider = app.voice4.ServiceErrorResponse
