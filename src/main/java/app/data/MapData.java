package app.data;

/**
 * A map record of the database: the id of its animation.
 */
public class MapData extends AnimationRecord {
    public MapData(GameDatabase database) {
        super(database);
    }
}
