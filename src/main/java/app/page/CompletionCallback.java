/*
 * Callback that PageManager runs once an activated match completes.
 */
package app.page;

public interface CompletionCallback
{
    public void complete();
}
