package net;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches files over HTTP into local files.
 */
public class Downloader {

    /**
     * The local file name for a URL: its last path segment.
     */
    public static String fileNameFor(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    /**
     * GETs the URL into the file. The body goes to a ".part" file first that is renamed when
     * complete, so the file never exists half written.
     */
    public static void download(File file, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            File part = new File(file.getPath() + ".part");
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot rename " + part);
            }
        } finally {
            connection.disconnect();
        }
    }
}
