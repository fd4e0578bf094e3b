package com.belmelor.aponutwer.veturetus.util.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.addon.client.main.Styleable;

@SuppressLint("AppCompatCustomView")
public class TextViewOutline extends TextView {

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
        // Taken after the superclass applied XML attributes, so it holds the colour the layout
        // set.
        textColor = getCurrentTextColor();

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.TextViewOutline);

            if (a.hasValue(6)) {
                outlineSize = (int) a.getDimension(6, 0);
            }

            if (a.hasValue(5)) {
                outlineColor = a.getColor(5, 0);
            }

            // Any one shadow attribute being set reads all four, with 0 for the ones that are
            // absent.
            if (a.hasValue(3)
                    || a.hasValue(1)
                    || a.hasValue(2)
                    || a.hasValue(0)) {
                shadowRadius = a.getFloat(3, 0);
                shadowDx = a.getFloat(1, 0);
                shadowDy = a.getFloat(2, 0);
                shadowColor = a.getColor(0, 0);
            }

            a.recycle();
        }
    }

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
        // Values are stored before delegating so that each outline pass can restore this shadow
        // after onDraw clears it.
        super.setShadowLayer(radius, dx, dy, color);
    }

    @Override
    public void setTextColor(final int textColor) {
        super.setTextColor(textColor);
        this.textColor = textColor;
    }

    public final void applyOutline() {
        final Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineSize);
        // Calling super here bypasses the overrides, so the saved textColor and shadow fields stay
        // unchanged while the paint is set for the outline pass.
        super.setTextColor(outlineColor);
        super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    // Draws the stroked outline first, then the filled text on top of it
    @Override
    public void onDraw(Canvas canvas) {
        getPaint().setStrokeJoin(Paint.Join.ROUND);
        applyOutline();
        super.onDraw(canvas);

        final Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        // super is called so the textColor field keeps the real fill colour while the paint is
        // switched back from the outline colour.
        super.setTextColor(textColor);
        super.setShadowLayer(0, 0, 0, 0);
        getPaint().setStrokeJoin(Paint.Join.ROUND);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with the stroke width applied leaves room for the outline around the glyphs.
        applyOutline();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
