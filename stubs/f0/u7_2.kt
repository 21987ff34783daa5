// Stand-ins: LocalTypography (u7_2) and LocalColorScheme (i1_2) under their obfuscated names;
// reading them through the wrapped composer gives the wrapped Typography (t7_2) and ColorScheme
// (g1_2) whose fields the decompiled screens read.
package f0

object u7_2 {
    /**
     * A reader, not a providable CompositionLocal.
     */
    @JvmField val a: Any = i0.p_2.LocalReader { c -> t7_2(MaterialThemeReader.typography(c)) }
}

object i1_2 {
    @JvmField val a: Any = i0.p_2.LocalReader { c -> g1_2(MaterialThemeReader.colorScheme(c)) }
}
