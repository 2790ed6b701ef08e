/*
 * TextView that reads a font style, an underline switch and three dimension attributes from XML,
 * then applies a font file loaded from the assets fonts folder. Font style 2 selects medium.ttf
 * and every other value selects light.ttf. The underlined attribute sets the paint's underline
 * flag for the whole view.
 */
package com.lorsaria.wifirepair.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Map;

import ids.StyleableIds;

public class CustomTextView extends AppCompatTextView {

    private static Map fontCache;
    private String fontFileName;
    private int fontStyle;
    private int startDimension;
    private int endDimension;
    /**
     * Like startDimension and endDimension, this defaults to 1 pixel when its attribute is absent.
     */
    private int topDimension = 1;
    private Context context;
    private boolean underlined;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These defaults must be set before initAttributes runs, because it passes them as
        // fallbacks to getDimensionPixelSize.
        this.startDimension = 1;
        this.endDimension = 1;
        this.context = context;
        if (fontCache == null) {
            fontCache = new HashMap();
        }

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.CustomTextView);
        fontStyle = styledAttributes.getInt(StyleableIds.attrFontStyle, 0);
        startDimension = styledAttributes.getDimensionPixelSize(StyleableIds.attrStartDimension, startDimension);
        endDimension = styledAttributes.getDimensionPixelSize(StyleableIds.attrEndDimension, endDimension);
        topDimension = styledAttributes.getDimensionPixelSize(StyleableIds.attrTopDimension, topDimension);
        underlined = styledAttributes.getBoolean(StyleableIds.attrUnderlined, false);
        styledAttributes.recycle();

        // In the layout editor no asset font is loaded, so the view keeps its default typeface.
        if (isInEditMode()) return;

        switch (fontStyle) {
            case 0:
                fontFileName = "light.ttf";
                break;
            case 1:
                fontFileName = "light.ttf";
                break;
            case 2:
                fontFileName = "medium.ttf";
                break;
            default:
                fontFileName = "light.ttf";
                break;
        }

        setTextFont(fontFileName);
        if (underlined) {
            underline();
        }
    }

    // Sets the paint's underline flag
    public void underline() {
        // OR-ing keeps the existing paint flags and underlines any text this view draws.
        // setEntireTextUnderlined differs by marking only the one string it sets.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Covers the whole string with an UnderlineSpan. A later plain setText call drops the
     * underline, and text must be non-null.
     */
    public void setEntireTextUnderlined(String text) {
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        setText(spanString);
    }

    /**
     * Builds a new Typeface from assets/fonts/ plus the given name on every call. createFromAsset
     * throws if that file is missing.
     */
    public void setTextFont(String fontFileName) {
        Typeface font = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/" + fontFileName);
        setTypeface(font);
    }
}
