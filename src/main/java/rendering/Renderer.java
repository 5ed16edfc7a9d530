package rendering;

/**
 * Base of the layouts that place rendered content.
 */
public class Renderer {
}
