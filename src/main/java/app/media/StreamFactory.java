package app.media;

import java.io.BufferedInputStream;

/**
 * Opens media streams on assets, reading straight from the asset or through a buffer.
 */
public final class StreamFactory {

    public static MediaStream createStream(StringBuilder path) {
        return new MediaStream(Assets.open(path.toString()));
    }

    public static MediaStream createBufferedStream(StringBuilder path) {
        return new MediaStream(new BufferedInputStream(Assets.open(path.toString())));
    }
}
