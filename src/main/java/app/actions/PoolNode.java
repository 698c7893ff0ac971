package app.actions;

import game.actor.ActionNode;
import game.actor.ExecutionContext;
import message.Message;

/**
 * Action node of the script engine; it reports success.
 */
public class PoolNode extends ActionNode {

    @Override
    public boolean execute(ExecutionContext context) {
        return true;
    }

    @Override
    public void onMessage(Message message, Object data) {
    }
}
