// Stand-in: ComposableLambdaImpl under its obfuscated name. It holds a decompiled lambda class
// and calls it with the arguments it is given, whatever its arity.
package q0

/**
 * tracked and key are ignored, and calls open no restart group, unlike ComposableLambdaImpl.
 */
@Suppress("UNCHECKED_CAST")
class a_2(@Suppress("UNUSED_PARAMETER") tracked: Boolean, @Suppress("UNUSED_PARAMETER") key: Int, @JvmField var block: Any) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as (Any?, Any?) -> Any?)(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (block as (Any?, Any?, Any?) -> Any?)(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, p4)
}
