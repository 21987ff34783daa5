// Stand-in: kotlin's Function0 under its obfuscated name, so decompiled lambda classes are functions.
package d7;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R>, q6.e_2<R> {
}
