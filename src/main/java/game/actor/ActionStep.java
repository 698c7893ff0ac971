package game.actor;

import java.io.DataInputStream;

/**
 * One step of an action state: a kind (0-3, see ScriptRunner.executeContext), a condition that
 * the action filter tests, and the actors it runs when the condition holds.
 */
public class ActionStep {

    /** Kind of the step, 0 to 3. */
    public byte kind;

    /** 0 when the condition did not hold, 1 when the step ran, 2 when it was skipped. */
    public byte state;

    private short condition;

    private Actor[] actors;

    /**
     * Reads the kind byte, the condition short and a short actor count, then each actor as its
     * short id followed by its own data.
     * @param runner the runner whose registry creates the actors
     * @param in the script stream
     */
    void read(ScriptRunner runner, DataInputStream in) throws Exception {
        kind = in.readByte();
        condition = in.readShort();
        actors = new Actor[in.readShort()];
        for (int i = 0; i < actors.length; i++) {
            actors[i] = runner.getRegistry().getActor(in.readShort());
            actors[i].read(in);
        }
    }

    /**
     * Tests the condition and, when it holds, runs the actors on the context and stores the
     * index after this step, so that the next pass goes on from there.
     * @param runner the runner
     * @param filter the filter that tests the condition
     * @param context the context
     * @param index the index of this step
     * @return true when the step ran
     */
    public boolean check(ScriptRunner runner, ActionFilter filter, ExecutionContext context, int index) {
        if (!filter.accept(condition, context)) {
            state = 0;
            return false;
        }
        state = 1;
        context.setActors(actors);
        runner.startContext(context);
        runner.run();
        context.setIndex(index + 1);
        return true;
    }
}
