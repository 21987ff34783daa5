package a2;

/**
 * Stand-in: Compose's SemanticsNode under the name R8 gave it, as RowComparator's merged
 * accessibility sort reads it: c is the node's layout node, g its id.
 */
public final class p_2 {
    public Object c;
    public int g;
}
