// Stand-in: kotlin's Function4 under its obfuscated name, so decompiled lambda classes are functions.
// The decompiled four-argument lambdas implement it under the name a; invoke hands on to it.
package d7;

public interface g_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>, q6.e_2<R> {
    R a(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return a(p1, p2, p3, p4);
    }
}
