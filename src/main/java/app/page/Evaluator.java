/*
 * Disposable predicate over any arguments; PageManager caches instances by name.
 */
package app.page;

import app.lifecycle.Disposable;

public interface Evaluator  extends Disposable {

    public boolean test (Object... arguments);
}
