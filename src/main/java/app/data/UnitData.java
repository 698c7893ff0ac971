package app.data;

import java.io.DataInputStream;

/**
 * A unit record of the database: exactly eight members, each read as the short index of its
 * animation (16 bytes in all).
 */
public class UnitData implements DataElement {

    /** One member of a unit. */
    public static class Member {

        private short animationIndex;

        public short getAnimationIndex() {
            return animationIndex;
        }
    }

    private GameDatabase database;
    private Member[] members;

    public UnitData(GameDatabase database) {
        this.database = database;
    }

    @Override
    public DataElement readFrom(DataInputStream data) throws Exception {
        members = new Member[8];
        for (int j = 0; j < members.length; j++) {
            members[j] = new Member();
            members[j].animationIndex = data.readShort();
        }
        return this;
    }

    public Member getMember(int j) {
        return members[j];
    }

    @Override
    public void dispose() {
        database = null;
        members = null;
    }
}
