/*
 * Describes a serializable type from the per-element lists collected in a SerialDescriptorBuilder,
 * copying them into arrays so each element is read by index. Name lookup goes through a prebuilt
 * name-to-index map, equality compares serial names, type parameters and element descriptors, and
 * the hash is computed once on first use. toString lists each element through DescriptorLambda
 * case 0.
 */
package app.serialization

import app.ui.screens.ComposeHelpers
import f8.j_2

/**
 * elementsCount must not exceed the number of builder elements, since the index-based members,
 * equals and toString read the arrays up to that count.
 */
class GeneratedSerialDescriptor(
    override val serialName : String,
    override val kind : f7.a_2,
    override val elementsCount : Int,
    typeParameters : List<*>,
    builder : SerialDescriptorBuilder) : j_2, SerialDescriptor {
    val uniqueNames : HashSet<String>
    val elementNames : Array<String>
    val elementDescriptors : Array<SerialDescriptor>
    val elementAnnotations : Array<List<Any?>>
    val elementOptional : BooleanArray
    val indexByName : Map<String, Int>
    val typeParameterDescriptors : Array<SerialDescriptor>
    val lazyHashLambda : Lazy<Int>
    override val isInline : Boolean = false
    init {
        val builderNames = builder.elementNames
        val uniqueNamesSet = builderNames.toHashSet()
        this.uniqueNames = uniqueNamesSet
        this.elementNames = builderNames.toTypedArray<String>()
        this.elementDescriptors = f8.n0_2.c(builder.elementDescriptors)
        this.elementAnnotations = builder.elementAnnotations.toTypedArray()
        this.elementOptional = builder.elementOptional.toBooleanArray()
        // The builder rejects duplicate names, so each name maps to exactly one index; for example
        // names [id, name] give {id=0, name=1}.
        this.indexByName = this.elementNames.withIndex().map { it.value to it.index }.toMap()
        this.typeParameterDescriptors = f8.n0_2.c(typeParameters)
        this.lazyHashLambda = ComposeHelpers.synchronizedLazy(androidx.activity.e_2(this, 1))
    }

    override val annotations : List<Any?>
        get() = emptyList()

    override fun b() : Set<String> = uniqueNames

    override val isNullable : Boolean
        get() = false

    /**
     * Unknown names give -3 instead of throwing.
     */
    override fun getElementIndex(name : String) : Int = indexByName[name] ?: -3

    /**
     * Element names, annotations and optional flags are not compared; only each element
     * descriptor's serialName and kind are.
     */
    override fun equals(other : Any?) : Boolean {
        return if (this === other) true
        else if (other is GeneratedSerialDescriptor) {
            if (serialName != other.serialName) return false
            if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
            if (elementsCount != other.elementsCount) return false
            for (i in 0..<elementsCount) {
                if (elementDescriptors[i].serialName != other.getElementDescriptor(i).serialName) return false
                if (elementDescriptors[i].kind != other.getElementDescriptor(i).kind) return false
            }
            true
        } else {
            false
        }
    }

    override fun getElementName(index : Int) : String = elementNames[index]

    override fun getElementAnnotations(index : Int) : List<Any?> = elementAnnotations[index]

    override fun hashCode() : Int {
        // Reads the lazily computed value, so repeated calls do not recompute it.
        return lazyHashLambda.value
    }

    override fun getElementDescriptor(index : Int) : SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index : Int) : Boolean = elementOptional[index]

    @Suppress("UNCHECKED_CAST")
    override fun toString() : String = (0 until elementsCount)
        .joinToString(", ", "$serialName(", ")", transform = DescriptorLambda(this, 0) as (Int) -> CharSequence)
}
