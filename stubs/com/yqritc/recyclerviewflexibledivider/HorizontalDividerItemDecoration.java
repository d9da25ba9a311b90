// Stand-in for a RecyclerView divider builder (library unknown, most likely yqritc recyclerview-flexibledivider, not served on Maven Central): draws a divider under each row but the last, as tall as the drawable (1 px without one), filled with the drawable or else the colour.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The Builder's resource ids are resolved once, when build runs. getItemOffsets reserves size
 * pixels under each row but the last, and onDraw paints that strip from each child's bottom edge.
 * With no colour id, the paint gets colour 0, which is fully transparent.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable drawable;
    private final Paint paint = new Paint();
    private final int size;

    private HorizontalDividerItemDecoration(Builder builder) {
        drawable = builder.drawableRes != 0 ? ContextCompat.getDrawable(builder.context, builder.drawableRes) : null;
        paint.setColor(builder.colorRes != 0 ? ContextCompat.getColor(builder.context, builder.colorRes) : 0);
        size = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            if (drawable != null) {
                drawable.setBounds(child.getLeft(), top, child.getRight(), top + size);
                drawable.draw(canvas);
            } else {
                canvas.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int drawableRes;
        private int colorRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawable(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        public Builder colorResId(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
