package com.brivivia.sdk.common.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import com.brivivia.framework.FwManager;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * Theme colour choice.
 */
public class ThemeHelper {

    /**
     * True when the app's themeColor differs from the platform's default link colour
     * (textColorLink of Theme.Material.Light), i.e. the app chose its own colour.
     */
    @SuppressWarnings("deprecation")
    public static boolean useThemeColor() {
        Context context = FwManager.getContext();
        if (context == null) {
            return false;
        }
        int themeColor = context.getResources().getColor(ResourceIds.ColorResources.themeColor);
        TypedArray attrs = new ContextThemeWrapper(context, android.R.style.Theme_Material_Light)
                .obtainStyledAttributes(new int[]{android.R.attr.textColorLink});
        int defaultLinkColor = attrs.getColor(0, 0);
        attrs.recycle();
        return themeColor != defaultLinkColor;
    }
}
