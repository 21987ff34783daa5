/*
 * Offers only LayoutNode's z-order comparator, none of its members.
 */
package t1;

import androidx.compose.ui.node.LayoutNode;
import java.util.Comparator;

/**
 * Stand-in: Compose's LayoutNode under the name R8 gave it; L is its z-order comparator, which
 * RowComparator's merged accessibility sort calls. Hands on to the real comparator.
 */
public final class d0 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Comparator<Object> L = (Comparator) LayoutNode.Companion.getZComparator$ui_release();

    private d0() {
    }
}
