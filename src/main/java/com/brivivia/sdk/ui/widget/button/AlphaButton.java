package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button drawn at half opacity while pressed or disabled.
 */
public class AlphaButton extends Button {

    private static final float DIMMED_ALPHA = 0.5F;

    public AlphaButton(Context context) {
        super(context);
    }

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Pressed and enabled changes both refresh the drawable state.
        setAlpha(isPressed() || !isEnabled() ? DIMMED_ALPHA : 1.0F);
    }
}
