/*
 * Turns an EditText into a row of fixed-size boxes that show one typed character each. XML
 * attributes set the box count, size, spacing and image, and the count also caps input through a
 * LengthFilter. Each draw hides the normal text by painting it transparent, then draws maxLength
 * boxes from borderDrawable. It marks the box at the next entry position with the focused state
 * and paints each character centred in its box. onMeasure grows the view until every box fits.
 */
package com.selvatia.font.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.selvatia.font.R;

@SuppressLint("AppCompatCustomView")
public class CodeInputView extends EditText {


        public int maxLength = 4;
        public int borderWidth = 100;
        public int borderHeight = 100;
        public int borderSpacing = 24;
        public Drawable borderDrawable;
        /**
         * Scratch rectangle shared by drawBorders, where it is the box, and drawText, where it
         * holds each glyph's bounds. Each method sets it before use.
         */
        public final Rect bounds = new Rect();
        public int textColor;

        public CodeInputView(Context context) {
            super(context);
            init(context, null);
        }

        public CodeInputView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context, attrs);
        }

        public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context, attrs);
        }

        /**
         * Order matters here. The default image is set before readAttributes so that a borderImage
         * attribute replaces it, and the filter is set afterwards so that it uses the attribute's
         * maxLength.
         */
        public final void init(Context context, AttributeSet attrs) {
            if (borderDrawable == null) {
                borderDrawable = ContextCompat.getDrawable(context, R.drawable.code_input_view_border_bg);
            }
            readAttributes(context, attrs);
            setMaxLength(maxLength);
            setLongClickable(false);
            setBackgroundColor(Color.TRANSPARENT);
            setCursorVisible(false);
        }

        public final void readAttributes(Context context, AttributeSet attrs) {
            if (attrs != null) {
                TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CodeInputView);
                // getDimension gives pixels as a float and the cast truncates, e.g. 48dp at
                // density 2.75 gives 132.
                maxLength = array.getInteger(R.styleable.CodeInputView_android_maxLength, 4);
                borderWidth = (int) array.getDimension(R.styleable.CodeInputView_borderWidth, 100);
                borderHeight = (int) array.getDimension(R.styleable.CodeInputView_borderHeight, 100);
                borderSpacing = (int) array.getDimension(R.styleable.CodeInputView_borderSpacing, 24);
                Drawable drawable = array.getDrawable(R.styleable.CodeInputView_borderImage);
                if (drawable != null) {
                    borderDrawable = drawable;
                }
                array.recycle();
            }
        }

        private void setMaxLength(int maxLength) {
            // A negative length drops all filters, so input is unlimited while no boxes are drawn.
            // A length of 0 accepts no input.
            if (maxLength >= 0) {
                setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
            } else {
                setFilters(new InputFilter[0]);
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The real colour is saved, the base class draws with a transparent colour so its
            // glyphs vanish, and the colour is restored before drawText paints with it.
            textColor = getCurrentTextColor();
            setTextColor(Color.TRANSPARENT);
            super.onDraw(canvas);
            setTextColor(textColor);
            drawBorders(canvas);
            drawText(canvas);
        }

        public final void drawBorders(Canvas canvas) {
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = borderWidth;
            bounds.bottom = borderHeight;
            int saveCount = canvas.getSaveCount();
            // Each pass saves and then shifts the canvas by borderWidth + borderSpacing, so the
            // shifts add up: with 100 and 24 the boxes start at 0, 124, 248 and 372.
            // restoreToCount then pops all those saves at once.
            canvas.save();
            int editTextLength = getEditableText().length();
            for (int i = 0; i < maxLength; ++i) {
                borderDrawable.setBounds(bounds);
                // The box whose index equals the text length is the next one to fill. Once the
                // text reaches maxLength, no box is marked focused.
                if (i == editTextLength) {
                    borderDrawable.setState(new int[] {android.R.attr.state_focused});
                } else {
                    borderDrawable.setState(new int[] {android.R.attr.state_enabled});
                }
                borderDrawable.draw(canvas);
                float tx = bounds.right + borderSpacing;
                canvas.save();
                canvas.translate(tx, 0);
            }
            canvas.restoreToCount(saveCount);
            canvas.translate(0, 0);
        }

        public final void drawText(Canvas canvas) {
            int saveCount = canvas.getSaveCount();
            canvas.translate(0, 0);
            for (int i = 0, length = getEditableText().length(); i < length; ++i) {
                String charText = String.valueOf(getEditableText().charAt(i));
                TextPaint textPaint = getPaint();
                textPaint.setColor(textColor);
                textPaint.getTextBounds(charText, 0, 1, bounds);
                // Centres the glyph horizontally in box i. For i = 1, width 100 and spacing 24,
                // the box centre is 50 + 124 = 174, minus the glyph's own centre. The y baseline
                // uses the canvas height, not borderHeight.
                float x = borderWidth / 2 + i * (borderWidth + borderSpacing) - bounds.centerX();
                float y = canvas.getHeight() / 2 + bounds.height() / 2;
                canvas.drawText(charText, x, y, textPaint);
            }
            canvas.restoreToCount(saveCount);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();

            if (measuredHeight < borderHeight) {
                measuredHeight = borderHeight;
            }

            // Width of all boxes with gaps only between them, e.g. 4 × 100 + 3 × 24 = 472. The
            // guard keeps the gap term at 0 when maxLength is 0 or less.
            int minWidth = borderWidth * maxLength + borderSpacing * (maxLength - 1 > 0 ? maxLength - 1 : 0);
            if (measuredWidth < minWidth) {
                measuredWidth = minWidth;
            }

            // The sizes raised to fit the boxes are resolved against the parent's specs.
            int resolvedWidth = resolveSizeAndState(measuredWidth, widthMeasureSpec, 0);
            int resolvedHeight = resolveSizeAndState(measuredHeight, heightMeasureSpec, 0);
            setMeasuredDimension(resolvedWidth, resolvedHeight);
        }

}
