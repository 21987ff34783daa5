// Stand-ins: kotlinx.coroutines' CoroutineScope (p7.e0_2), Job (p7.a2_2) and Job.cancel (p7.g0_2.j)
// under the obfuscated names the voice session manager uses.
package p7

import kotlinx.coroutines.Job

typealias e0_2 = kotlinx.coroutines.CoroutineScope
typealias a2_2 = Job

object g0_2 {
    @JvmStatic
    fun j(job: Job) = job.cancel()
}
