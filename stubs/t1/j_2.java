// Stand-in: ComposeUiNode.Companion (node constructor and setters) under its obfuscated name;
// MainScreen reads the same members through the getters a() to e().
package t1;

import androidx.compose.ui.node.ComposeUiNode;

public final class j_2 {
    public static final Object b = ComposeUiNode.Companion.getConstructor();
    public static final Object d = ComposeUiNode.Companion.getSetModifier();
    public static final Object e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Object f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Object g = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static kotlin.jvm.functions.Function0<?> a() { return ComposeUiNode.Companion.getConstructor(); }
    public static Object b() { return g; }
    public static Object c() { return f; }
    public static Object d() { return d; }
    public static Object e() { return e; }
}
