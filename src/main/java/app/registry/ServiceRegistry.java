package app.registry;

/**
 * Creates helpers and providers by id.
 */
public interface ServiceRegistry {

    Helper createHelper(int id);

    Provider createProvider(int id);

    void dispose();
}
