/*
 * An empty interface: implementing it adds no methods to a type.
 */
package callback;

public interface HomeLauncher {
}
