/*
 * Checks that TextSizeSpan measures and draws its slice at its own size of 40 rather than the
 * paint's 10. It also checks that the text is centred vertically in the line and that the caller's
 * paint is left at size 10.
 */
package com.didi.sdk.tools.utils.text;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextSizeSpanTest {
    @Test
    public void measuresAndDrawsAtItsSize() {
        Paint paint = new Paint();
        paint.setTextSize(10f);
        TextSizeSpan span = new TextSizeSpan(40f);
        TextPaint big = new TextPaint(paint);
        big.setTextSize(40f);

        // Slice start 1 to end 3 of "abcd" is "bc", and the width must match a 40-size paint's
        // width truncated to int.
        assertEquals((int) big.measureText("bc"), span.getSize(paint, "abcd", 1, 3, null));

        float[] drawn = new float[2];
        // The overridden drawText records the paint size and baseline instead of drawing, so the
        // span's choices can be checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint p) {
                assertEquals("bc", text);
                drawn[0] = p.getTextSize();
                drawn[1] = y;
            }
        };
        span.draw(canvas, "abcd", 1, 3, 5f, 0, 30, 40, paint);
        Paint.FontMetricsInt fm = big.getFontMetricsInt();
        assertEquals(40f, drawn[0], 0f);
        // 20 is the line centre (top 0 + bottom 40) / 2, so the baseline moves by (2·y + descent +
        // ascent)/2 − 20. For example, an ascent of −37 and a descent of 10 give 33/2 = 16, a
        // shift of −4 and a baseline of 34.
        assertEquals(30 - ((30 + 30 + fm.descent + fm.ascent) / 2 - 20), drawn[1], 0f);
        assertEquals(10f, paint.getTextSize(), 0f);
    }
}
