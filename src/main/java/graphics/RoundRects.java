/*
 * Holds RoundRect, a mutable rounded rectangle given by position, size and corner arc sizes, all
 * kept as public float fields with no checks.
 */
package graphics;

public class RoundRects {

    public static class RoundRect {
        public float x, y;
        public float width, height;
        public float arcWidth, arcHeight;

        public RoundRect(
                float initialX,
                float initialY,
                float initialWidth,
                float initialHeight,
                float initialArcWidth,
                float initialArcHeight) {
            // Calls the Object constructor; it has no effect on the fields.
            super();
            this.x = initialX;
            this.y = initialY;
            this.width = initialWidth;
            this.height = initialHeight;
            this.arcWidth = initialArcWidth;
            this.arcHeight = initialArcHeight;
        }

        @Override
        public String toString() {
            // Lists all six fields, writing the arc names in lower case as arcwidth and archeight.
            return "Float{"
                    + "x="
                    + x
                    + ", y="
                    + y
                    + ", width="
                    + width
                    + ", height="
                    + height
                    + ", arcwidth="
                    + arcWidth
                    + ", archeight="
                    + arcHeight
                    + "}";
        }
    }
}
