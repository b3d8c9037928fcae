/*
 * Holds two strings in public final fields; neither is checked for null.
 */
package unnamed;

public class StringPair {
	public final String first, second;

	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}
}
