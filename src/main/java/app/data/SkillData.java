package app.data;

/**
 * A skill record of the database: the id of its animation.
 */
public class SkillData extends AnimationRecord {
    public SkillData(GameDatabase database) {
        super(database);
    }
}
