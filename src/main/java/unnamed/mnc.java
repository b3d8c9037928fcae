/*
 * Single-method callback interface that receives one result object through e.
 */
package unnamed;

public interface mnc {
	void e(Object result);
}
