package app.scene.records;

import actor.CommandBase;
import game.actor.ExecutionContext;

import java.io.DataInputStream;

/**
 * Scene record that carries no data of its own and lets the script go on.
 */
public class ShapeRecord extends CommandBase {

    @Override
    public byte run(ExecutionContext context) {
        return 0;
    }

    @Override
    public void read(DataInputStream in) {
    }
}
