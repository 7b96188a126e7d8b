// Stand-in for the payment SDK's rich text segment: a run of text and its style.
package com.alipay.android.mini.uielement;

final class RichTextSegment {
    int start;
    int end;
    float textSize;
    int color;
    String decoration;
}
