package app.media;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import core.NativeBridge;

/**
 * Opens the game data assets and builds their names from a table of path segments.
 */
public final class Assets {

    /** Path segments by number; the game data directory is segment 6 followed by segment 10. */
    private static final String[] SEGMENTS = {
        "res/", "img/", "snd/", "font/", "ui/", "map/", "data/", "anim", "game", ".dat", "db/"
    };

    /**
     * Opens the named asset. A missing or unreadable asset throws an UncheckedIOException with
     * the IOException as its cause.
     */
    public static InputStream open(String name) {
        try {
            return NativeBridge.openAsset(name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static StringBuilder appendSegment(StringBuilder sb, byte index) {
        return sb.append(SEGMENTS[index]);
    }

    /** Appends the resource pack's name, "anim". */
    public static StringBuilder appendPackName(StringBuilder sb) {
        return appendSegment(sb, (byte) 7);
    }

    public static StringBuilder appendFileName(StringBuilder sb, String fileName) {
        return sb.append(fileName);
    }

    /** Appends the database asset's full name, "data/db/game.dat". */
    public static StringBuilder appendDatabaseName(StringBuilder sb) {
        StringBuilder directory = appendSegment(appendSegment(sb, (byte) 6), (byte) 10);
        return appendSegment(appendSegment(directory, (byte) 8), (byte) 9);
    }
}
