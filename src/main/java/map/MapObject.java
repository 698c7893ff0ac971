package map;

/**
 * An object placed on the map.
 */
public interface MapObject {

    int getX();

    int getY();
}
