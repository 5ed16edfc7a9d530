package rendering;

/**
 * Where a layout is anchored.
 */
public class Anchor {
}
