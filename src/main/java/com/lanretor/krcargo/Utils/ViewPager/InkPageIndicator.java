/*
 * Draws one dot per page, using the attached ViewPager's page count and a current index kept up to
 * date by a page-change listener. Measuring sizes the view to fit the dots plus padding, and
 * drawing centres them in whatever space the view gets. With no pager or no adapter the count is
 * 0, and nothing is drawn.
 */
package com.lanretor.krcargo.Utils.ViewPager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of the attached ViewPager; the current page's dot is filled, the others are
 * rings.
 */
public class InkPageIndicator extends View {

    private final float radius;
    private final float gap;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager viewPager;
    private int currentPage;

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The radius is 4 dp and neighbouring dots are 8 dp apart; at density 2 that is 8 px and
        // 16 px.
        radius = 4 * density;
        gap = 8 * density;
        selectedPaint.setColor(Color.GRAY);
        selectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setColor(Color.GRAY);
        unselectedPaint.setStyle(Paint.Style.STROKE);
        unselectedPaint.setStrokeWidth(density);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        // The width depends on the page count, so the view is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Example at density 2 with four pages: 4 × 16 + 3 × 16 = 112 px wide and 16 px high, plus
        // padding. resolveSize then fits this to the parent's measure spec.
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // Dots are centred in the view, whatever size the layout gives it.
        float dotsWidth = count * 2 * radius + (count - 1) * gap;
        // x is the first dot's centre. With a 200 px width and 112 px of dots it is 44 + 8 = 52,
        // and the centres then step 32 px to 84, 116 and 148.
        float x = (getWidth() - dotsWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            if (i == currentPage) {
                canvas.drawCircle(x, y, radius, selectedPaint);
            } else {
                // A stroke is drawn centred on the circle's outline, so shrinking the radius by
                // half the stroke width keeps the ring's outer edge level with a filled dot's
                // edge.
                canvas.drawCircle(x, y, radius - unselectedPaint.getStrokeWidth() / 2, unselectedPaint);
            }
            x += 2 * radius + gap;
        }
    }
}
