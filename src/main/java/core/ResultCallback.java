package core;

/**
 * Receives the outcome of a remote request: success and the body (null on failure).
 */
public interface ResultCallback {

    void onResult(boolean success, String result);
}
