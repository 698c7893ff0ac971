package app.resource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.media.Assets;
import storage.Files;

/**
 * A set of resources read ahead of use: the bytes of each preloaded id's asset, kept by id.
 */
public class ResourcePack {

    /** The extension of an id's asset, which is named by the id in the preload directory. */
    private static final String EXTENSION = ".res";

    private final Map<Short, byte[]> data = new HashMap<Short, byte[]>();

    /**
     * Reads the asset path + id + ".res" of each id, building each name in sb. When optional is
     * true an id without an asset is skipped; otherwise the missing asset is an error.
     */
    public void preload(String path, List<Short> ids, boolean optional, StringBuilder sb)
            throws IOException {
        for (Short id : ids) {
            sb.setLength(0);
            InputStream in;
            try {
                in = Assets.open(Assets.appendFileName(sb.append(path), id + EXTENSION).toString());
            } catch (UncheckedIOException e) {
                if (optional && e.getCause() instanceof FileNotFoundException) continue;
                throw e;
            }
            try {
                data.put(id, Files.readAll(in));
            } finally {
                in.close();
            }
        }
    }

    /** The preloaded bytes of the id, or null when it was not preloaded. */
    public byte[] get(short id) {
        return data.get(id);
    }
}
