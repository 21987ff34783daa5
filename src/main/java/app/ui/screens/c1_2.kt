/*
 * Turns a stored value and its consumer into a no-argument handler. Every invoke hands over the
 * same value and returns Unit, whatever the consumer returns.
 */
package app.ui.screens

/**
 * A click that hands a fixed value to a consumer. Kind 0 is the only one called: a goal
 * suggestion hands its full sentence to onGoalChange.
 */
class c1_2(private val kind: Int, private val value: Any?, private val consumer: Function1<Any?, Any?>) : Function0<Any?> {
    override fun invoke(): Any? {
        consumer.invoke(value)
        return Unit
    }
}
