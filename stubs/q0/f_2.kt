// Stand-in: rememberComposableLambda under its obfuscated name.
package q0

object f_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: i0.p_2): a_2 {
        var lambda = composer.M()
        if (lambda === i0.l_2.a) {
            lambda = a_2(true, key, block)
            composer.h0(lambda)
        } else {
            (lambda as a_2).block = block
        }
        return lambda as a_2
    }
}
