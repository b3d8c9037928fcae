/*
 * Prioritized unit of work that can be run directly or can produce an Object from a wz0 argument.
 */
package unnamed;

public interface Task {
	int getPriority();

	void execute();

	Object produce(wz0 continuation);
}
