package com.tencent.tgaapp.live.uitl;

/**
 * Chat text as it is sent: one line (line breaks and other control characters become spaces).
 */
public class TextUitl {

    public static String filter(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(Character.isISOControl(c) ? ' ' : c);
        }
        return out.toString();
    }
}
