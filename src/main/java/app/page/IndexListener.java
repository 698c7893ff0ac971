/*
 * Disposable listener that a full PageGroup notifies with its page id.
 */
package app.page;

import app.lifecycle.Disposable;

public interface IndexListener extends Disposable {

    public void onIndex(int index);
}
