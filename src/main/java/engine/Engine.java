package engine;

import app.data.GameDatabase;
import asset.AssetStore;
import game.actor.ScriptRunner;

/**
 * The engine singleton: it holds the asset store, the script add-in, the game data add-in and the
 * running scene.
 */
public final class Engine {

    private static Engine instance;

    private final AssetStore assetStore;

    private final ScriptRunner scriptAddin;

    private final GameDatabase gameDataAddin;

    private Scene scene;

    /**
     * Creates the add-ins in the order the actors need them: the asset store and the script
     * runner come first, because every actor and handler reads them from the engine.
     */
    private Engine() {
        assetStore = new AssetStore();
        scriptAddin = new ScriptRunner();
        gameDataAddin = new GameDatabase();
    }

    /**
     * Returns the engine, creating it on the first call.
     * @return the engine
     */
    public static synchronized Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    public AssetStore getAssetStore() {
        return assetStore;
    }

    public ScriptRunner getScriptAddin() {
        return scriptAddin;
    }

    public GameDatabase getGameDataAddin() {
        return gameDataAddin;
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }
}
