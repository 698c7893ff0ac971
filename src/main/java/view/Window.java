package view;

import java.util.ArrayList;
import java.util.List;

import game.actor.RenderComponent;

/**
 * An actor's window: its vertical speed, its flags and the render components attached to it,
 * which its update pass updates.
 */
public class Window {

    private final List<RenderComponent> components = new ArrayList<>();

    private double vSpeed;

    private int flags;

    public double getVSpeed() {
        return vSpeed;
    }

    public void setVSpeed(double vSpeed) {
        this.vSpeed = vSpeed;
    }

    public int getFlags() {
        return flags;
    }

    /** Sets the bits of mask in the flags. */
    public void setFlag(int mask) {
        flags |= mask;
    }

    /**
     * Registers a render component for the update pass.
     * @param component the component
     */
    public void addComponent(RenderComponent component) {
        components.add(component);
    }

    /**
     * The update pass: updates each registered component against this window.
     */
    public void update() {
        for (RenderComponent component : components) {
            component.update(this);
        }
    }
}
