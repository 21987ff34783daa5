/*
 * Five schema steps chain versions 1 to 6, one version each, with indexes 0 to 4 selecting the
 * IndexedCode.migrate branch.
 */
package app.level;

public abstract class LevelConstants {
	public static final IndexedCode LEVEL_1 = new IndexedCode(1, 2, 0);
	public static final IndexedCode LEVEL_2 = new IndexedCode(2, 3, 1);
	public static final IndexedCode LEVEL_3 = new IndexedCode(3, 4, 2);
	public static final IndexedCode LEVEL_4 = new IndexedCode(4, 5, 3);
	public static final IndexedCode LEVEL_5 = new IndexedCode(5, 6, 4);
}
