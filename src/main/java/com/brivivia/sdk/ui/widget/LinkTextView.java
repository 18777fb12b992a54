package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.helper.JumpHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * TextView whose HTML links carry a URL-encoded JumpInfo JSON as href. applyLinks turns them
 * into clickable spans that jump to the JumpInfo's target.
 */
public class LinkTextView extends TextView {

    // Until setColor is called the theme's link colour is used.
    private boolean hasLinkColor;
    private int linkColor;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colour of the links; applies to links already made. */
    public void setColor(int color) {
        linkColor = color;
        hasLinkColor = true;
        invalidate();
    }

    /** Replaces each <a href> of the current text by a span that jumps to its JumpInfo. */
    public void applyLinks() {
        CharSequence text = getText();
        if (!(text instanceof Spanned)) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            int flags = builder.getSpanFlags(urlSpan);
            final String href = urlSpan.getURL();
            builder.removeSpan(urlSpan);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    JumpInfo jumpInfo = parseJumpInfo(href);
                    if (jumpInfo != null) {
                        JumpHelper.jump(jumpInfo, null);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    if (hasLinkColor) {
                        ds.setColor(linkColor);
                    }
                    ds.setUnderlineText(false);
                }
            }, start, end, flags);
        }
        setText(builder);
        setMovementMethod(LinkMovementMethod.getInstance());
        // No grey box behind a pressed link.
        setHighlightColor(Color.TRANSPARENT);
    }

    /** The JumpInfo in an href, or null when it is not one. */
    private static JumpInfo parseJumpInfo(String href) {
        if (href == null) {
            return null;
        }
        try {
            return new Gson().fromJson(URLDecoder.decode(href, "UTF-8"), JumpInfo.class);
        } catch (UnsupportedEncodingException | IllegalArgumentException | JsonParseException e) {
            // a bad % escape, or not a JumpInfo JSON
            return null;
        }
    }
}
