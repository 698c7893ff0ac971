package app.registry;

/**
 * Names the component handed to a subsystem with setComponent.
 */
public enum ComponentKey
{
    HOST,
    STORAGE
}
