/*
 * An empty interface: it declares no methods for implementers.
 */
package presenter;

public interface RowCallback {
}
