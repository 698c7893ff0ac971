package app.base;

import java.io.IOException;
import java.io.InputStream;

import core.NativeBridge;

/**
 * Opens the page system's assets and builds their paths.
 */
public class Assets
{
    private static final String DATA_PATH = "page.dat";

    public static InputStream open(String name) throws IOException
    {
        return NativeBridge.openAsset(name);
    }

    public static StringBuilder appendDataPath(StringBuilder sb)
    {
        return sb.append(DATA_PATH);
    }
}
