/*
 * A single no-argument action, run by calling execute.
 */
package runner;

public interface Runner {
    void execute();
}
