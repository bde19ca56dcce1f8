// Stand-in for androidx lifecycle: the base of the screens' view models.
package androidx.lifecycle;

public abstract class ViewModel {}
