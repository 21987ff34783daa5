/*
 * Reads and writes BackendVoiceRequest as a nine-field object, with field indices 0 to 8 in the
 * order fixed by the descriptor and childSerializers. deserialize loops over whatever fields the
 * input supplies, records each field it sees as a bit in a mask, then builds the request from the
 * values and the mask. serialize always writes the four fields without defaults and skips the five
 * defaulted ones when they hold their default value.
 */
package voice.remote

import app.serialization.Schema
import builtins.BooleanCodec
import builtins.ClassCodec
import builtins.ClassSchema
import builtins.DoubleCodec
import builtins.StringCodec
import codec.Codec
import codec.UnexpectedFieldException
import decoding.ValueReader
import encoding.ObjectWriter
import ext.nullable

object BackendVoiceRequestSerializer : ClassCodec<BackendVoiceRequest> {
    override val descriptor: Schema = ClassSchema("com.nortador.premium.data.remote.BackendVoiceRequest", this, 9).apply {
        addField("text", false)
        addField("languageTag", false)
        addField("providerVoiceId", false)
        // The true flag is set on exactly the five fields that have a default value in
        // BackendVoiceRequest.
        addField("aiProcessingConsent", true)
        addField("voiceProfileConsent", false)
        addField("outputFormat", true)
        addField("stability", true)
        addField("similarityBoost", true)
        addField("speakerBoost", true)
    }

    override fun childSerializers(): Array<Codec<*>> {
        // One codec per field index; only index 2, providerVoiceId, accepts null.
        return arrayOf<Codec<*>>(StringCodec, StringCodec, StringCodec.nullable, BooleanCodec, BooleanCodec, StringCodec, DoubleCodec, DoubleCodec, BooleanCodec)
    }

    override fun deserialize(decoder: ValueReader): BackendVoiceRequest {
        val descriptor = descriptor
        val input = decoder.beginObject(descriptor)

        var index = 0
        // Bit i is set when field i is read, so reading only text and outputFormat gives 1 or 32 =
        // 33.
        var mask = 0
        var text: String? = null
        var languageTag: String? = null
        var providerVoiceId: String? = null
        var aiProcessingConsent = false
        var voiceProfileConsent = false
        var outputFormat: String? = null
        var stability = 0.0
        var similarityBoost = 0.0
        var speakerBoost = false
        var numberOfFields = 9

        // Fields can arrive in any order. nextIndex returns -1 when the object ends, which stops
        // the loop, and an index outside 0 to 8 throws. A repeated field overwrites the earlier
        // value and leaves its bit set.
        while (numberOfFields != -1) {
            index = input.nextIndex(descriptor)
            when (index) {
                0 -> {
                    text = input.readString(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    languageTag = input.readString(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    // The current value is passed as the previous one, and null is a legal result.
                    providerVoiceId = input.readNullable(descriptor, 2, StringCodec, providerVoiceId) as String?
                    mask = mask or 4
                }
                3 -> {
                    aiProcessingConsent = input.readBoolean(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    voiceProfileConsent = input.readBoolean(descriptor, 4)
                    mask = mask or 16
                }
                5 -> {
                    outputFormat = input.readString(descriptor, 5)
                    mask = mask or 32
                }
                6 -> {
                    stability = input.readDouble(descriptor, 6)
                    mask = mask or 64
                }
                7 -> {
                    similarityBoost = input.readDouble(descriptor, 7)
                    mask = mask or 128
                }
                8 -> {
                    speakerBoost = input.readBoolean(descriptor, 8)
                    mask = mask or 256
                }
                -1 -> numberOfFields = -1
                else -> throw UnexpectedFieldException(index)
            }
        }

        input.endObject(descriptor)
        // The mask goes first, ahead of the nine values; fields that were never read keep the
        // initial values of the locals above, such as null or 0.0.
        return BackendVoiceRequest(
            mask,
            text,
            languageTag,
            providerVoiceId,
            aiProcessingConsent,
            voiceProfileConsent,
            outputFormat,
            stability,
            similarityBoost,
            speakerBoost
        )
    }

    override fun serialize(encoder: ObjectWriter, value: BackendVoiceRequest) {
        val descriptor = descriptor
        val output = encoder.beginObject(descriptor)
        output.writeString(descriptor, 0, value.text)
        output.writeString(descriptor, 1, value.languageTag)
        // Fields 0, 1, 2 and 4 are written unconditionally; providerVoiceId goes through
        // writeNullable, so a null is written too.
        output.writeNullable(descriptor, 2, StringCodec, value.providerVoiceId)
        // Fields that hold their default are written only when defaults are requested
        if (output.shouldWriteDefaults(descriptor) || !value.aiProcessingConsent) {
            output.writeBoolean(descriptor, 3, value.aiProcessingConsent)
        }
        output.writeBoolean(descriptor, 4, value.voiceProfileConsent)
        if (output.shouldWriteDefaults(descriptor) || value.outputFormat != "pcm_16000") {
            output.writeString(descriptor, 5, value.outputFormat)
        }
        // For example, stability 0.32 is skipped unless defaults are requested, while 0.5 is
        // written; the defaults compared here match those of BackendVoiceRequest.
        if (output.shouldWriteDefaults(descriptor) || value.stability.compareTo(0.32) != 0) {
            output.writeDouble(descriptor, 6, value.stability)
        }
        if (output.shouldWriteDefaults(descriptor) || value.similarityBoost.compareTo(0.7) != 0) {
            output.writeDouble(descriptor, 7, value.similarityBoost)
        }
        if (output.shouldWriteDefaults(descriptor) || !value.speakerBoost) {
            output.writeBoolean(descriptor, 8, value.speakerBoost)
        }
        output.endObject(descriptor)
    }

}
