package config;

/**
 * Renderer settings; only passed around.
 */
public class RendererConfig {
}
