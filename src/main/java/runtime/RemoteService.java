package runtime;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import storage.Files;

/**
 * HTTP requests on a background thread: POSTs the data (GET when it is null) and reports the body,
 * or a failure, to the listener on that thread.
 */
public class RemoteService {

    /** Connect and read timeout in milliseconds. */
    public static final int TIMEOUT_MILLIS = 15000;

    /** Receives the outcome of a request. */
    public interface Listener {
        void onSuccess(String result);

        void onFailure();
    }

    /**
     * Starts the request; headers may be null.
     */
    public void request(final Listener listener, final String url, final String data,
                        final Map<String, String> headers) {
        new Thread(() -> {
            String body;
            try {
                body = fetch(url, data, headers);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailure();
                return;
            }
            listener.onSuccess(body);
        }, "RemoteService").start();
    }

    private static String fetch(String url, String data, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (data != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws for 4xx and 5xx responses, which count as failures.
            try (InputStream in = connection.getInputStream()) {
                return new String(Files.readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
