package com.brivivia.framework.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding in UTF-8 (form encoding, as URLDecoder reads it back).
 */
public class UrlEncodeUtil {

    /** Encodes s; null gives "". */
    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every JVM and Android runtime supports UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
