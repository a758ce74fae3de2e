/*
 * Resolves a dimension attribute from the current theme into whole pixels.
 */
package com.lanretor.krcargo.customs;

import android.content.Context;
import android.content.res.TypedArray;

public class UtilsMiscellaneous {

    public static int getThemeAttributeDimensionSize(Context context, int attribute) {
        TypedArray a = null;
        try {
            a = context.getTheme().obtainStyledAttributes(new int[]{attribute});
            // Yields 0 when the theme does not define the attribute. The finally block still
            // recycles the array after this return.
            return a.getDimensionPixelSize(0, 0);
        }finally {
            if (a != null) {
                a.recycle();
            }
        }
    }
}
