/*
 * Holds Point, a pair of public float coordinates changed directly by callers.
 */
package graphics;

/**
 * Mutable representation of point.
 */
public class Points {

    public static class Point {
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
