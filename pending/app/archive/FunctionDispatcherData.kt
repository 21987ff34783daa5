// Branches of app.archive.FunctionDispatcher that need the data layer and kotlinx internals;
// nothing constructs these kinds yet.
import app.support.ActionItem
import app.support.TranscriptLine
import com.nortador.premium.data.local.dao.CallCaseDao
import com.nortador.premium.data.local.mapActionItem
import f8.l0_2
import g8.o_2
import h8.u_2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement

        /**
         * p1 must be an ActionItem, or the cast throws ClassCastException.
         */
        7 -> mapActionItem(p1 as ActionItem)
        /**
         * p1 must be a String; the result is whatever quotePrefixTerm returns for it.
         */
        8 -> CallCaseDao.quotePrefixTerm(p1 as String)
        // Adds five elements in a fixed order. That order sets their element indices, 0 to 4.
        9 -> with(p1 as ClassSerialDescriptorBuilder) {
            element("JsonPrimitive", o_2(l0_2(1)))
            element("JsonNull", o_2(l0_2(2)))
            element("JsonLiteral", o_2(l0_2(3)))
            element("JsonObject", o_2(l0_2(4)))
            element("JsonArray", o_2(l0_2(5)))
        }

        // Builds the key text, then ':' and the element's toString. The key must be a String.
        10 -> (p1 as Map.Entry<*, *>).let { (k, v) ->
            val builder = StringBuilder()
            // A key that is not a String throws ClassCastException before anything is appended.
            u_2.a(builder, k as String)
            // A value that is not a JsonElement also throws here, after the key text has been
            // written.
            builder.append(':').append(v as JsonElement).toString()
        }

        // Kinds 27 and 28 both return only the line's text.
        27 -> (p1 as TranscriptLine).text
        /**
         * Any p1 that is not a TranscriptLine throws ClassCastException here too.
         */
        28 -> (p1 as TranscriptLine).text
