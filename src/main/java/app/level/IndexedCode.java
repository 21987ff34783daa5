package app.level;

/**
 * An immutable set of code, sequence and index. The constructor takes the index last.
 */
public final class IndexedCode {
	public final int index;
	public final int code;
	public final int sequence;

	public IndexedCode(int code, int sequence, int p_index) {
		this.index = p_index;
		this.code = code;
		this.sequence = sequence;
	}
}
