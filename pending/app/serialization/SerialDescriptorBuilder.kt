/*
 * Collects a type's elements in declaration order, keeping names, descriptors, annotations and
 * optional flags in parallel lists that share one index per element.
 */
package app.serialization

class SerialDescriptorBuilder(val serialName : String) {
    val elementNames : ArrayList<String> = ArrayList()
    val elementNameSet : HashSet<String> = HashSet()
    val elementDescriptors : ArrayList<SerialDescriptor> = ArrayList()
    val elementAnnotations : ArrayList<List<Any?>> = ArrayList()
    val elementOptional : ArrayList<Boolean> = ArrayList()
    fun addElement(elementName : String, descriptor : SerialDescriptor) {
        // A repeated name throws before any list changes, so all four lists stay equal in length.
        if (!elementNameSet.add(elementName)) {
            throw IllegalArgumentException("Element with name '$elementName' is already registered in $serialName")
        }
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(emptyList())
        elementOptional.add(false)
    }
}
