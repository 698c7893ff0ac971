package collection;

import java.util.HashMap;

/**
 * A map from int keys to int values.
 */
public class IntMap {

    private final HashMap<Integer, Integer> entries = new HashMap<>();

    public void put(int key, int value) {
        entries.put(key, value);
    }

    /**
     * Gets the value of a key.
     * @param key the key
     * @param defaultValue returned when the key has no value
     * @return the value
     */
    public int get(int key, int defaultValue) {
        Integer value = entries.get(key);
        return value != null ? value : defaultValue;
    }

    public void removeEntry(int key) {
        entries.remove(key);
    }

    public void clear() {
        entries.clear();
    }
}
