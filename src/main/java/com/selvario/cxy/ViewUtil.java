/*
 * Converts dp to px with rounding: 16 dp at density 2.75 gives 44.5, which the cast cuts to 44.
 */
package com.selvario.cxy;

import android.content.Context;

public final class ViewUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
