/*
 * Declares nothing of its own; it only extends the library's view binding.
 */
package bindings;

public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
