// Stand-in: kotlin's Function2 under its obfuscated name, so decompiled lambda classes are functions.
package d7;

public interface e_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R>, q6.e_2<R> {
}
