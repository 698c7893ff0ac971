package androidx.core.app;

/**
 * Stand-in for AndroidX's androidx.core.app.NotificationCompat, which the package registry here
 * does not serve. The code only creates it with the public no-argument constructor.
 */
public class NotificationCompat {
}
