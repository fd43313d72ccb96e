/*
 * A RelativeLayout that paints an opaque white background crossed by light gray 4-pixel lines
 * every 74 pixels both ways, drawn before its children.
 */
package com.obroto.skin_obroto_mcpe.MyAct;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PixelGridView extends RelativeLayout {
    public final Paint gridPaint = new Paint();
    public PixelGridView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // ViewGroups skip onDraw by default; without this call the background and grid would not
        // be painted.
        setWillNotDraw(false);

        gridPaint.setColor(0xFFE6E6E6);
        gridPaint.setStrokeWidth(4);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();


        // Drawing opaque white first covers anything the super call drew, so the grid always sits
        // on white.
        canvas.drawARGB(255, 255, 255, 255);

//         Draw the vertical lines
        for (int x = -48; x < w; x += 74)
        {
            // x starts at -48, so the visible vertical lines fall at 26, 100, 174 and so on. The
            // horizontal ones fall at 0, 74, 148, so the two sets are offset.
            canvas.drawLine(x, 0, x, h, gridPaint);
        }

        // Draw the horizontal lines
        for (int y = 0; y < h; y += 74)
        {



            canvas.drawLine(0, y, w, y, gridPaint);
        }

    }
}
