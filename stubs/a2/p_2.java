package a2;

import androidx.compose.ui.semantics.SemanticsNode;

/**
 * Stand-in: Compose's SemanticsNode under the name R8 gave it, as RowComparator's merged
 * accessibility sort reads it: c is the node's layout node, g its id. Wraps the real node.
 */
public final class p_2 {
    public final Object c;
    public final int g;

    public p_2(SemanticsNode node) {
        c = node.getLayoutNode$ui_release();
        g = node.getId();
    }
}
