// Stand-in for the StartApp SDK's banner: a plain solid 320x50 dp bar, no network.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class Banner extends View {

    public Banner(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.rgb(0, 150, 136));
        setMinimumWidth((int) (320 * density));
        setMinimumHeight((int) (50 * density));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
