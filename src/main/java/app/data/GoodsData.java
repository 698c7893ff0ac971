package app.data;

/**
 * A goods (shop) record of the database: the id of its animation.
 */
public class GoodsData extends AnimationRecord {
    public GoodsData(GameDatabase database) {
        super(database);
    }
}
