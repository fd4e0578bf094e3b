/*
 * Text view that paints each frame twice: first the glyphs as a stroke in the outline color and
 * width carrying the stored shadow, then the normal filled text in the remembered color with no
 * shadow on top. Outline and shadow settings come from XML attributes or setters and live in
 * fields, because each draw overwrites the view's own paint, color and shadow.
 */
package com.belmelor.aponutwer.veturetus.util.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sword.mods.addons.power.blade.R;

@SuppressLint("AppCompatCustomView")
public class TextViewOutline extends TextView {

    /**
     * Kept between draws because onDraw rewrites the view's paint, text color and shadow on each
     * pass.
     */
    public int outlineSize;
    public int outlineColor;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    public int textColor;

    public TextViewOutline(final Context context) {
        this(context, null);
    }

    public TextViewOutline(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    private void setAttributes(final AttributeSet attrs) {
        outlineSize = 0;
        outlineColor = 0;
        // Captures the color the superclass constructor already applied, including one from XML,
        // so the fill pass keeps it.
        textColor = getCurrentTextColor();

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewOutline);

            if (a.hasValue(R.styleable.TextViewOutline_outlineSize)) {
                outlineSize = (int) a.getDimension(R.styleable.TextViewOutline_outlineSize, 0);
            }

            if (a.hasValue(R.styleable.TextViewOutline_outlineColor)) {
                outlineColor = a.getColor(R.styleable.TextViewOutline_outlineColor, 0);
            }

            // Any one shadow attribute causes all four to be read, with missing ones defaulting to
            // 0.
            if (a.hasValue(R.styleable.TextViewOutline_android_shadowRadius)
                    || a.hasValue(R.styleable.TextViewOutline_android_shadowDx)
                    || a.hasValue(R.styleable.TextViewOutline_android_shadowDy)
                    || a.hasValue(R.styleable.TextViewOutline_android_shadowColor)) {
                shadowRadius = a.getFloat(R.styleable.TextViewOutline_android_shadowRadius, 0);
                shadowDx = a.getFloat(R.styleable.TextViewOutline_android_shadowDx, 0);
                shadowDy = a.getFloat(R.styleable.TextViewOutline_android_shadowDy, 0);
                shadowColor = a.getColor(R.styleable.TextViewOutline_android_shadowColor, 0);
            }

            a.recycle();
        }
    }

    /**
     * Takes effect when applyOutline next runs, in onDraw or onMeasure.
     */
    public void setOutlineColor(final int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public void setOutlineSize(final int outlineSize) {
        this.outlineSize = outlineSize;
    }

    @Override
    public void setShadowLayer(final float radius, final float dx, final float dy, final int color) {
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
        // Stored first so applyOutline can restore this shadow for the outline pass after onDraw
        // clears it.
        super.setShadowLayer(radius, dx, dy, color);
    }

    @Override
    public void setTextColor(final int textColor) {
        // The field is what the fill pass restores; internal code calls super.setTextColor
        // directly so the outline color never replaces it.
        super.setTextColor(textColor);
        this.textColor = textColor;
    }

    /**
     * Switches the shared paint to stroke mode and sets the outline color and stored shadow
     * through super, leaving the fields untouched.
     */
    public final void applyOutline() {
        final Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineSize);
        super.setTextColor(outlineColor);
        super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    // Draws the stroked outline first, then the filled text on top of it
    @Override
    public void onDraw(Canvas canvas) {
        // Round joins keep the outline's corners from forming sharp spikes.
        getPaint().setStrokeJoin(Paint.Join.ROUND);
        applyOutline();
        super.onDraw(canvas);

        // Second pass: fill style, zero stroke width, stored text color and no shadow, drawn over
        // the stroke so only its outer half stays visible.
        final Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        super.setTextColor(textColor);
        super.setShadowLayer(0, 0, 0, 0);
        getPaint().setStrokeJoin(Paint.Join.ROUND);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement runs with the same paint state as the first draw pass.
        applyOutline();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
