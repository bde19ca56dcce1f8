/*
 * Two calls: refresh the vods, and search for a page that is passed as text.
 */
package custom;

public interface EngineResource {
    void refreshVods();

    void search(String page);
}
