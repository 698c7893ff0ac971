package app.page;

/**
 * Receives a group's page id when that group becomes full.
 */
public interface IndexListener extends app.lifecycle.Disposable {

    public void onIndex(int index);
}
