/*
 * Writes and reads SupportCase by hand as an eighteen-element structure, following the pattern the
 * serialization plugin generates. Eight elements are required and ten carry defaults. serialize
 * omits an optional element whose value equals its default, unless the encoder asks for defaults.
 * deserialize starts each optional local at that same default, so an absent key yields it. Nested
 * values go through SupportAnalysisSerializer, a list of SupportEventSerializer and
 * SupportNextStepSerializer. Element indices tie the descriptor, serialize, the decode branches
 * and childSerializers together, so adding or moving an element means changing all four in step.
 */
package app.support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SupportCaseSerializer : GeneratedSerializer<SupportCase> {
  /**
   * isOptional marks the ten elements that deserialize may find absent; serial names are
   * snake_case, such as due_date and next_step, while the properties are camelCase.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.nortador.premium.domain.model.SupportCase") {
    element("id", String.serializer().descriptor, isOptional = false)
    element("version", Int.serializer().descriptor, isOptional = false)
    element("title", String.serializer().descriptor, isOptional = false)
    element("summary", String.serializer().descriptor, isOptional = false)
    element("status", String.serializer().descriptor, isOptional = false)
    element("due_date", String.serializer().nullable.descriptor, isOptional = true)
    element("urgency", String.serializer().descriptor, isOptional = true)
    element("updated_at", String.serializer().descriptor, isOptional = false)
    element("source_kind", String.serializer().descriptor, isOptional = false)
    element("notes", String.serializer().descriptor, isOptional = true)
    element("goal", String.serializer().descriptor, isOptional = true)
    element("planned_action", String.serializer().descriptor, isOptional = true)
    element("analysis_reviewed", Boolean.serializer().descriptor, isOptional = true)
    element("pending_call_reviews", Int.serializer().descriptor, isOptional = true)
    element("content_available", Boolean.serializer().descriptor, isOptional = true)
    element("analysis", SupportAnalysisSerializer.nullable.descriptor, isOptional = true)
    element("events", ListSerializer(SupportEventSerializer).descriptor, isOptional = true)
    element("next_step", SupportNextStepSerializer.descriptor, isOptional = false)
  }

  /**
   * Writes elements in index order: each of the eight required ones unconditionally, each optional
   * one only after comparing it with the default that deserialize would supply.
   */
  override fun serialize(encoder: Encoder, `value`: SupportCase) {
    val target = descriptor
    val output = encoder.beginStructure(target)
    output.encodeStringElement(target, 0, value.id)
    output.encodeIntElement(target, 1, value.version)
    output.encodeStringElement(target, 2, value.title)
    output.encodeStringElement(target, 3, value.summary)
    output.encodeStringElement(target, 4, value.status)
    // A null due date is left out; when defaults are forced, the nullable element call writes null
    // explicitly.
    if (output.shouldEncodeElementDefault(target, 5) || value.dueDate != null)
        output.encodeNullableSerializableElement(target, 5, String.serializer(), value.dueDate)
    // An urgency equal to action_required is skipped and any other string is written, so the
    // reader restores action_required when the key is absent.
    if (output.shouldEncodeElementDefault(target, 6) || value.urgency != "action_required")
        output.encodeStringElement(target, 6, value.urgency)
    output.encodeStringElement(target, 7, value.updatedAt)
    output.encodeStringElement(target, 8, value.sourceKind)
    if (output.shouldEncodeElementDefault(target, 9) || value.notes != "")
        output.encodeStringElement(target, 9, value.notes)
    if (output.shouldEncodeElementDefault(target, 10) || value.goal != "")
        output.encodeStringElement(target, 10, value.goal)
    if (output.shouldEncodeElementDefault(target, 11) || value.plannedAction != "")
        output.encodeStringElement(target, 11, value.plannedAction)
    // analysisReviewed defaults to false, so only true is written, whereas contentAvailable below
    // defaults to true and is written only when false.
    if (output.shouldEncodeElementDefault(target, 12) || value.analysisReviewed)
        output.encodeBooleanElement(target, 12, value.analysisReviewed)
    if (output.shouldEncodeElementDefault(target, 13) || value.pendingCallReviews != 0)
        output.encodeIntElement(target, 13, value.pendingCallReviews)
    if (output.shouldEncodeElementDefault(target, 14) || !value.contentAvailable)
        output.encodeBooleanElement(target, 14, value.contentAvailable)
    if (output.shouldEncodeElementDefault(target, 15) || value.analysis != null)
        output.encodeNullableSerializableElement(target, 15, SupportAnalysisSerializer, value.analysis)
    // The list is compared by equality with an empty list, so any non-empty events list is
    // written.
    if (output.shouldEncodeElementDefault(target, 16) || value.events != emptyList<SupportEvent>())
        output.encodeSerializableElement(target, 16, ListSerializer(SupportEventSerializer), value.events)
    output.encodeSerializableElement(target, 17, SupportNextStepSerializer, value.nextStep)
    output.endStructure(target)
  }

  /**
   * Reads elements in any order until DECODE_DONE, checks that every required element arrived and
   * only then builds the case.
   */
  override fun deserialize(decoder: Decoder): SupportCase {
    val target = descriptor
    val input = decoder.beginStructure(target)
    var id: String? = null
    // version is a non-null Int and so starts at 0, but it is required: if it was never read, the
    // mask check throws.
    var version: Int = 0
    var title: String? = null
    var summary: String? = null
    var status: String? = null
    var dueDate: String? = null
    // Optional locals start at the same defaults that serialize compares against, so a key skipped
    // on write reads back as the same value.
    var urgency: String = "action_required"
    var updatedAt: String? = null
    var sourceKind: String? = null
    var notes: String = ""
    var goal: String = ""
    var plannedAction: String = ""
    var analysisReviewed: Boolean = false
    var pendingCallReviews: Int = 0
    var contentAvailable: Boolean = true
    var analysis: SupportAnalysis? = null
    var events: List<SupportEvent> = emptyList()
    var nextStep: SupportNextStep? = null
    // Each decoded index n sets bit 1 shl n; index 7 (updated_at) sets 0x80 and index 17
    // (next_step) sets 0x20000.
    var mask = 0
    var done = false
    while(!done) {
      val index = input.decodeElementIndex(target)
      when (index) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {
          id = input.decodeStringElement(target, 0)
          mask = mask or 0x1
        }
        1 -> {
          version = input.decodeIntElement(target, 1)
          mask = mask or 0x2
        }
        2 -> {
          title = input.decodeStringElement(target, 2)
          mask = mask or 0x4
        }
        3 -> {
          summary = input.decodeStringElement(target, 3)
          mask = mask or 0x8
        }
        4 -> {
          status = input.decodeStringElement(target, 4)
          mask = mask or 0x10
        }
        5 -> {
          // The nullable decode accepts an explicit null for due_date; the current local is passed
          // in as the previous value.
          dueDate = input.decodeNullableSerializableElement(target, 5, String.serializer(),
              dueDate)
          mask = mask or 0x20
        }
        6 -> {
          urgency = input.decodeStringElement(target, 6)
          mask = mask or 0x40
        }
        7 -> {
          updatedAt = input.decodeStringElement(target, 7)
          mask = mask or 0x80
        }
        8 -> {
          sourceKind = input.decodeStringElement(target, 8)
          mask = mask or 0x100
        }
        9 -> {
          notes = input.decodeStringElement(target, 9)
          mask = mask or 0x200
        }
        10 -> {
          goal = input.decodeStringElement(target, 10)
          mask = mask or 0x400
        }
        11 -> {
          plannedAction = input.decodeStringElement(target, 11)
          mask = mask or 0x800
        }
        12 -> {
          analysisReviewed = input.decodeBooleanElement(target, 12)
          mask = mask or 0x1000
        }
        13 -> {
          pendingCallReviews = input.decodeIntElement(target, 13)
          mask = mask or 0x2000
        }
        14 -> {
          contentAvailable = input.decodeBooleanElement(target, 14)
          mask = mask or 0x4000
        }
        15 -> {
          analysis = input.decodeNullableSerializableElement(target, 15,
              SupportAnalysisSerializer, analysis)
          mask = mask or 0x8000
        }
        16 -> {
          events = input.decodeSerializableElement(target, 16,
              ListSerializer(SupportEventSerializer), events)
          mask = mask or 0x10000
        }
        17 -> {
          nextStep = input.decodeSerializableElement(target, 17, SupportNextStepSerializer, nextStep)
          mask = mask or 0x20000
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(target)
    // every element without a default must have been read
    if ((mask and 0x2019F) != 0x2019F) throwMissingFieldException(mask, 0x2019F, target)
    // The required mask 0x2019F covers bits 0–4, 7, 8 and 17. If only next_step is missing, the
    // masked value is 0x19F, so throwMissingFieldException is called before this line, and every
    // !! here finds a decoded value.
    return SupportCase(id = id!!, version = version, title = title!!, summary = summary!!, status =
        status!!, dueDate = dueDate, urgency = urgency, updatedAt = updatedAt!!, sourceKind =
        sourceKind!!, notes = notes, goal = goal, plannedAction = plannedAction, analysisReviewed =
        analysisReviewed, pendingCallReviews = pendingCallReviews, contentAvailable =
        contentAvailable, analysis = analysis, events = events, nextStep = nextStep!!)
  }

  /**
   * Entries follow element index order, and due_date and analysis carry the same nullable wrappers
   * as in the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val eventsSerializer: KSerializer<*> = ListSerializer(SupportEventSerializer)
    return arrayOf(String.serializer(), Int.serializer(), String.serializer(), String.serializer(),
        String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(),
        String.serializer(), String.serializer(), String.serializer(), String.serializer(),
        Boolean.serializer(), Int.serializer(), Boolean.serializer(),
        SupportAnalysisSerializer.nullable, eventsSerializer, SupportNextStepSerializer)
  }
}
