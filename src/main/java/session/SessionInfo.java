/*
 * Declares an empty public class that holds no state or behavior.
 */
package session;

public class SessionInfo {
}
