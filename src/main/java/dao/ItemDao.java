/*
 * An interface with no members at all.
 */
package dao;

public interface ItemDao {
}
