/*
 * Builds one tab page from three arguments. newInstance packs a title and two colours into the
 * fragment's argument bundle, and onCreateView reads them back to fill the pager_item layout,
 * showing each colour as hex text drawn in that same colour.
 */
package com.dortebex.shortcutsettings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A plain tab page that shows its title and the colours of its tab.
 */
public class ContentFragment extends Fragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_INDICATOR_COLOR = "indicator_color";
    private static final String KEY_DIVIDER_COLOR = "divider_color";

    /**
     * The page gets its arguments only through this method; a ContentFragment made with the plain
     * constructor has none, and onCreateView would fail reading them.
     */
    public static ContentFragment newInstance(CharSequence title, int indicatorColor, int dividerColor) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(KEY_TITLE, title);
        bundle.putInt(KEY_INDICATOR_COLOR, indicatorColor);
        bundle.putInt(KEY_DIVIDER_COLOR, dividerColor);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pager_item, container, false);
        Bundle args = getArguments();
        ((TextView) root.findViewById(R.id.item_title)).setText(args.getCharSequence(KEY_TITLE));
        showColor((TextView) root.findViewById(R.id.item_indicator_color), args.getInt(KEY_INDICATOR_COLOR));
        showColor((TextView) root.findViewById(R.id.item_divider_color), args.getInt(KEY_DIVIDER_COLOR));
        return root;
    }

    private void showColor(TextView view, int color) {
        // Prints eight upper-case hex digits, alpha first, so 0xFF33B5E5 shows as #FF33B5E5, and a
        // value such as 0x00FF0000 keeps its leading zeros as #00FF0000.
        view.setText(String.format("#%08X", color));
        view.setTextColor(color);
    }
}
