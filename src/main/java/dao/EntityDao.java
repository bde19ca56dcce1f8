/*
 * An interface with no methods; it can serve only as a type.
 */
package dao;

public interface EntityDao {
}
