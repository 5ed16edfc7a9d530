/*
 * Extends Renderer with anchor, span, mode and measurement accessors and two alignment constants;
 * each accessor returns null or 0 as written.
 */
package layout;

import rendering.Anchor;
import rendering.Renderer;

public class Layout extends Renderer {


    public Layout(int span, int mode, int alignment) {

    }

    public Anchor getAnchor()
    {
        return null;
    }

    public int getSpan()
    {
        return 0;
    }

    public int measure(int width, int height)
    {
        return 0;
    }

    public int getMode()
    {
        return 0;
    }

    public static final int ALIGN_START = 1;
    public static final int ALIGN_END = 2;
}
