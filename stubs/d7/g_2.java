// Stand-in: kotlin's Function4 under its obfuscated name, so decompiled lambda classes are functions.
package d7;

public interface g_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>, q6.e_2<R> {
}
