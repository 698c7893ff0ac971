package app.data;

/**
 * A task (quest) record of the database.
 * No field of it is read by the game, so it takes no bytes of the file; the table only gives
 * the count.
 */
public class TaskData extends DatabaseRecord {
    public TaskData(GameDatabase database) {
        super(database);
    }
}
