/*
 * A single-method factory that returns a new object typed only as Object.
 */
package config;

public interface InstanceFactory {
    Object create();
}
