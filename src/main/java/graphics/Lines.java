package graphics;

/** Mutable line between two points. */
public class Lines {

    public static class Line {
        /** Start point's x. */
        public double x1;
        /** Start point's y. */
        public double y1;
        /** End point's x. */
        public double x2;
        /** End point's y. */
        public double y2;

        /**
         * All four coordinates start at 0.
         */
        public Line() {}

        /**
         * The float arguments widen to double without loss.
         */
        public Line(float initialX1, float initialY1, float initialX2, float initialY2) {
            set(initialX1, initialY1, initialX2, initialY2);
        }

        public void set(double x1, double y1, double x2, double y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }

        @Override
        public String toString() {
            // The output is labelled Float even though the fields are doubles.
            return "Float{" + "x1=" + x1 + ", y1=" + y1 + ", x2=" + x2 + ", y2=" + y2 + "}";
        }
    }
}
