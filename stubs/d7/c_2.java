// Stand-in: kotlin's Function1 under its obfuscated name, so decompiled lambda classes are functions.
package d7;

public interface c_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, q6.e_2<R> {
}
