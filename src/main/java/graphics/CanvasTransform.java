/*
 * Tracks the scale and translation applied to an Android Canvas so they can be read back, using a
 * stack of instances. save or clone pushes a child that copies the current values and records
 * canvas.save(); restore on that child rewinds the canvas and returns its parent, so each save
 * needs one matching restore.
 */
package graphics;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Canvas state that keeps track of scale, translate and saved count changes. */
public class CanvasTransform implements Cloneable {

    private final Canvas canvas;
    private final CanvasTransform parent;
    private double scaleX = 1.0d;
    private double scaleY = 1.0d;
    private float translateX;
    private float translateY;

    /**
     * -1 means this instance holds no canvas save; the root built by wrap always keeps -1.
     */
    private int savedCount = -1;

    private CanvasTransform(@Nullable CanvasTransform parent, @NonNull Canvas canvas) {
        this.parent = parent;
        this.canvas = canvas;
    }

    public static CanvasTransform wrap(Canvas canvas) {
        return new CanvasTransform(null, canvas);
    }

    @Override
    public CanvasTransform clone() {
        CanvasTransform result = new CanvasTransform(this, canvas);
        result.setScale(scaleX, scaleY);
        result.setTranslation(translateX, translateY);
        result.savedCount = canvas.save();
        return result;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public double getScaleX() {
        return scaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    /**
     * Rewinds the canvas to the count taken when this child was made, then hands back the parent;
     * on the root nothing is restored before the exception.
     */
    public CanvasTransform restore() {
        if (savedCount != -1) {
            canvas.restoreToCount(savedCount);
            savedCount = -1;
        }
        if (parent == null) {
            throw new IllegalStateException("Cannot restore root transform instance");
        }
        return parent;
    }

    public CanvasTransform save() {
        CanvasTransform result = new CanvasTransform(this, canvas);
        result.setScale(scaleX, scaleY);
        result.setTranslation(translateX, translateY);
        result.savedCount = canvas.save();
        return result;
    }

    public void scale(double scaleX, double scaleY) {
        // Multiplies into the tracked scale: from 1.5 on both axes, scale(2, 3) leaves 3.0 and
        // 4.5.
        setScale(this.scaleX * scaleX, this.scaleY * scaleY);
        canvas.scale((float) scaleX, (float) scaleY);
    }

    /**
     * Changes only the tracked values, not the canvas.
     */
    public void setScale(double scaleX, double scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setTranslation(float x, float y) {
        this.translateX = x;
        this.translateY = y;
    }

    public void translate(float x, float y) {
        canvas.translate(x, y);
        // Adds the raw offsets without applying the current scale.
        setTranslation(translateX + x, translateY + y);
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }
}
