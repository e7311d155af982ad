package com.hanks.htextview;

/**
 * How HTextView animates a new text. SCALE grows each character in from nothing, one after
 * another.
 */
public enum HTextViewType {
    SCALE
}
