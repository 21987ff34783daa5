/*
 * Depending on caseIndex, either looks up an item by a numeric index or passes the argument to
 * every item as a one-argument callback, in list order.
 */
package app.ui.screens

class ItemListInvoker(
    val items: List<Any?>,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0, 1, 2, 3, 4, 5 -> {
                items[(value as Number).toInt()]
            }
            else -> {
                // Every item is a callback that receives the same argument.
                val size = items.size
                // The loop runs by index over a size read once beforehand. An item that is not a
                // Function1 throws ClassCastException.
                for (i in 0 until size) {
                    (items[i] as Function1<Any?, Any?>).invoke(value)
                }
                return Unit
            }
        }
        // Cases 0 to 5 reach this line and return null, while the callback case returns Unit.
        return null
    }
}
