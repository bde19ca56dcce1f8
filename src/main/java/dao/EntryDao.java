/*
 * It declares nothing; the interface only names a type.
 */
package dao;

public interface EntryDao {
}
