/*
 * An interface that declares no methods or constants.
 */
package dao;

public interface RowDao {
}
