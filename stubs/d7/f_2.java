// Stand-in: kotlin's Function3 under its obfuscated name, so decompiled lambda classes are functions.
package d7;

public interface f_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R>, q6.e_2<R> {
}
