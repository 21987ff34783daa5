// Stand-in: kotlinx.coroutines' Job context key under the invented name flowOn's inlined check uses.
package coroutine

import kotlinx.coroutines.Job

typealias TaskKey = Job.Key
