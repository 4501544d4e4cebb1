/*
 * Span that measures and draws its text with a copy of the line's paint set to a fixed size,
 * keeping the other paint settings. It shifts the baseline so the text sits centred in the line.
 */
package com.didi.sdk.tools.utils.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Changes the text size of the span it's applied to.
 */
public class TextSizeSpan extends ReplacementSpan {
    private float textSize;

    public TextSizeSpan(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        CharSequence spanText = text.subSequence(start, end);
        // Width is truncated to an int. The passed font metrics are left unchanged, so line height
        // still follows the surrounding text.
        return (int) createTextPaint(paint).measureText(spanText.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence spanText = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        // Worked example: y=40, ascent=-20, descent=5, top=10 and bottom=50 give a text centre of
        // 65/2=32 (integer division) and a line centre of 30, so the text draws at baseline 38.
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Centres the resized text vertically within the line
        canvas.drawText(spanText.toString(), x, y - (((y + y + fontMetricsInt.descent) + fontMetricsInt.ascent) / 2 - ((top + bottom) / 2)), textPaint);
    }

    private TextPaint createTextPaint(Paint paint) {
        TextPaint tp = new TextPaint(paint);
        tp.setTextSize(textSize);
        return tp;
    }
}
