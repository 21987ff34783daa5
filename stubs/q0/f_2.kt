// Stand-in: rememberComposableLambda under its obfuscated name.
package q0

object f_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: i0.p_2): a_2 {
        var lambda = composer.M()
        // A new block gets a new holder: the composables it is handed to then see a changed
        // argument and recompose, as the real lambda's scope invalidation makes them do.
        if (lambda === i0.l_2.a || (lambda as a_2).block !== block) {
            lambda = a_2(true, key, block)
            composer.h0(lambda)
        }
        return lambda as a_2
    }
}
