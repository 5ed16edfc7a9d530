/*
 * Defines an abstract rectangle read through position and size getters, with FloatRect as a
 * float-backed implementation whose public fields callers may change directly.
 */
package graphics;

/** Rectangle given by position and size. */
public abstract class Rect2 {

    public abstract float getX();

    public abstract float getY();

    public abstract float getWidth();

    public abstract float getHeight();

    /**
     * Getters return the fields as stored; nothing checks that width or height is non-negative.
     */
    public static class FloatRect extends Rect2 {
        public float x, y;
        public float width, height;
        public FloatRect(float initialX, float initialY, float initialWidth, float initialHeight) {

            this.x = initialX;
            this.y = initialY;
            this.width = initialWidth;
            this.height = initialHeight;
        }

        @Override
        public float getX() {
            return this.x;
        }

        @Override
        public float getY() {
            return this.y;
        }

        @Override
        public float getWidth() {
            return this.width;
        }

        @Override
        public float getHeight() {
            return this.height;
        }

        @Override
        public String toString() {
            // Prints every field under a Float{...} label.
            return "Float{" + "x=" + x + ", y=" + y + ", w=" + width + ", h=" + height + "}";
        }
    }
}
