// Stand-ins: CoroutineContext and EmptyCoroutineContext under invented names.
package execution

typealias TaskContext = kotlin.coroutines.CoroutineContext
typealias EmptyTaskContext = kotlin.coroutines.EmptyCoroutineContext
