/*
 * A preference category that draws a custom info layout in place of the default header and gives
 * its divider view a colour. The constructor reads the colour and title from the PreferenceStyle
 * attributes once. onBindView then paints the divider each time the row is bound.
 */
package com.dortebex.shortcutsettings;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InfoPreferenceCategory extends PreferenceCategory {

    private int mColor;
    private String mTitle;

    public InfoPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreferenceStyle);

        // Reads the divider attribute of PreferenceStyle as its colour, falling back to the
        // disabled text colour when the attribute is absent.
        mColor = a.getInt(R.styleable.PreferenceStyle_divider,
                getContext().getResources().getColor(R.color.disabled_text_color));
        mTitle = a.getString(R.styleable.PreferenceStyle_title);
        // Recycling returns the TypedArray to the pool, so both attributes must be read before
        // this line.
        a.recycle();
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        // The view built by super is discarded. The inflated layout must contain a view with id
        // preference_divider, because onBindView colours it without checking for null.
        return LayoutInflater.from(getContext())
                .inflate(R.layout.shortcut_info, parent, false);
    }

    @Override
    protected void onBindView(View view) {
        Log.i("prefdev", "class:" + view.getClass());
        super.onBindView(view);
        View title = view.findViewById(R.id.preference_divider);
        title.setBackgroundColor(mColor);
    }

}
