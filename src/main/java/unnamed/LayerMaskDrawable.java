/*
 * Draws a Material shape and then erases a rectangle out of it, which leaves a transparent hole
 * wherever the stored bounds lie. Each draw opens an offscreen target first: a hardware layer on a
 * hosting View, or else a saved canvas layer. It then paints the shape and fills the bounds with a
 * DST_OUT paint, and restores the canvas only if it saved a layer. Changing the bounds redraws
 * only when a coordinate actually changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class LayerMaskDrawable extends MaterialShapeDrawable {
  public final RectF bounds;
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public int saveCount;

  public LayerMaskDrawable() {
    this((ShapeAppearanceModel) null);
  }

  @Override
  public void draw(Canvas canvas) {
    // The layer has to exist before anything is painted, so that DST_OUT clears pixels inside this
    // layer rather than in the content underneath.
    beginLayer(canvas);
    super.draw(canvas);
    // This comes after super.draw so the rectangle erases the shape's pixels; when the bounds are
    // empty, nothing is cut.
    canvas.drawRect(this.bounds, this.paint);
    this.restoreLayer(canvas);
  }

  /**
   * True only when the rectangle has positive width and height, because RectF.isEmpty treats left
   * >= right or top >= bottom as empty.
   */
  public boolean hasBounds() {
    boolean hasBounds;
    if (!this.bounds.isEmpty()) {
      hasBounds = true;
    } else {
      hasBounds = false;
    }

    return hasBounds;
  }

  public final void restoreLayer(Canvas canvas) {
    // This pops only what saveLayer pushed; the View path saved nothing, so it skips the restore.
    if (!this.isViewCallback(this.getCallback())) {
      canvas.restoreToCount(this.saveCount);
    }
  }

  public final void beginLayer(Canvas canvas) {
    Drawable.Callback callback = this.getCallback();
    if (this.isViewCallback(callback)) {
      // A hosting view gets a hardware layer so the DST_OUT paint can cut through it
      View view = (View) callback;
      if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      }
    } else {
      this.saveLayer(canvas);
    }

  }

  public void resetBounds() {
    this.setBounds(0.0F, 0.0F, 0.0F, 0.0F);
  }

  public final void saveLayer(Canvas canvas) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The layer covers the whole canvas, and the returned count lets restoreToCount pop it along
      // with any saves made after it.
      this.saveCount = canvas.saveLayer(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), null);
    } else {
      this.saveCount = canvas.saveLayer(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
    }

  }

  public void setBounds(float left, float top, float right, float bottom) {
    // The floats are compared exactly; identical values skip invalidateSelf, so repeated calls
    // with the same rectangle cause no redraw.
    if (left != this.bounds.left || top != this.bounds.top || right != this.bounds.right || bottom != this.bounds.bottom) {
      this.bounds.set(left, top, right, bottom);
      this.invalidateSelf();
    }

  }

  public void setBoundsFromRect(RectF rect) {
    this.setBounds(rect.left, rect.top, rect.right, rect.bottom);
  }

  public final void configurePaint() {
    this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
    this.paint.setColor(Color.WHITE);
    // DST_OUT uses only the source alpha, so the opaque white clears fully and its colour never
    // shows.
    this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
  }

  public final boolean isViewCallback(Drawable.Callback callback) {
    return callback instanceof View;
  }

  public LayerMaskDrawable(ShapeAppearanceModel shapeModel) {
    // A null model falls back to a default ShapeAppearanceModel.
    super(shapeModel == null ? new ShapeAppearanceModel() : shapeModel);
    this.configurePaint();
    this.bounds = new RectF();
  }
}
