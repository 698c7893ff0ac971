package game.actor;

import java.io.DataInputStream;

/**
 * One command of a script: it reads its data from the script stream and runs against an
 * execution context.
 */
public abstract class Actor {

    /**
     * Runs this actor.
     * @param context the execution context
     * @return 0 to go on, 1 to pause the run, 2 to end it (see ScriptRunner.run)
     */
    public abstract byte run(ExecutionContext context);

    /**
     * Reads this actor's data.
     * @param in the script stream
     */
    public abstract void read(DataInputStream in) throws Exception;
}
