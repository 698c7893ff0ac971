package app.base;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the page system's assets and builds their paths.
 */
public class Assets
{
    private static final String DATA_PATH = "page.dat";

    public static InputStream open(String name) throws IOException
    {
        return core.NativeBridge.openAsset(name);
    }

    public static StringBuilder appendDataPath(StringBuilder sb)
    {
        return sb.append(DATA_PATH);
    }
}
