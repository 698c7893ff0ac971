package app.page;

/**
 * A named condition, cached per name by PageManager.getCondition.
 */
public interface Evaluator  extends app.lifecycle.Disposable {

    public boolean test (java.lang.Object... arguments);
}
