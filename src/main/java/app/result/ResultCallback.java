/*
 * Single-method receiver of an error message, so a lambda can implement it.
 */
package app.result;

public interface ResultCallback {
    void error(String message);
}
