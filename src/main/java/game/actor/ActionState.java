package game.actor;

import java.io.DataInputStream;

/**
 * One action state of a script: its steps, in the order executeContext walks them.
 */
public class ActionState {

    private final ScriptRunner runner;

    private ActionStep[] nodes;

    public ActionState(ScriptRunner runner) {
        this.runner = runner;
    }

    /**
     * Reads a big-endian short step count, then that many steps.
     * @param in the script stream
     */
    public void read(DataInputStream in) throws Exception {
        nodes = new ActionStep[in.readShort()];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = new ActionStep();
            nodes[i].read(runner, in);
        }
    }

    public ActionStep[] getNodes() {
        return nodes;
    }
}
