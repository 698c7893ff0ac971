package app.data;

import java.io.DataInputStream;

/**
 * A unit record of the database: exactly eight members, each read as the short index of its
 * animation (16 bytes in all).
 */
public class UnitData extends DatabaseRecord {

    /** One member of a unit. */
    public static class Member {

        private short animationIndex;

        public short getAnimationIndex() {
            return animationIndex;
        }
    }

    private Member[] members;

    public UnitData(GameDatabase database) {
        super(database);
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

    public Member getMember(int index) {
        return members[index];
    }

    @Override
    public void dispose() {
        super.dispose();
        members = null;
    }
}
