package app.resource;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out resource packs by name; sent as a message to a resource manager, which opens its
 * pack from it. A name opened twice gives the same pack.
 */
public class ResourceProvider {

    private final Map<String, ResourcePack> packs = new HashMap<String, ResourcePack>();

    public ResourcePack openPack(String name) {
        ResourcePack pack = packs.get(name);
        if (pack == null) {
            pack = new ResourcePack();
            packs.put(name, pack);
        }
        return pack;
    }
}
