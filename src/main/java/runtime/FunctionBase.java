package runtime;

/**
 * Base of the function objects, which take arity arguments.
 */
public abstract class FunctionBase {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
