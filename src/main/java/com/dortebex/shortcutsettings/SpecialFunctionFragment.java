/*
 * Lets the user bind one of the app's built-in functions to a press. The function name argument
 * picks a pair of Settings.Global keys, one for the package and one for the activity. A row is
 * shown checked when the stored package is this app and the stored activity value equals that
 * row's function key. Tapping an unchecked row writes this app's package and the row's key for the
 * current user, then finishes the host activity. Rows come straight from MainActivity.mInfoLists,
 * so list positions are indexes into it.
 */
package com.dortebex.shortcutsettings;

import android.os.Bundle;
import android.os.UserHandle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Lists the built-in functions of MainActivity.mInfoLists so one can be bound to the short, long
 * or double press chosen by the function name argument, as ListAllAppsFragment does for apps.
 */
public class SpecialFunctionFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String KEY_FUNCTION_NAME = "FunctionName";
    /**
     * Written as the package value when a built-in function is bound, and compared with the stored
     * package to decide whether any row is checked.
     */
    private static final String PACKAGE_NAME = "com.dortebex.shortcutsettings";

    private String mPackageKey;
    private String mActivityKey;
    /**
     * Function key currently bound to this press. It is null when the press is bound to another
     * package or unset, which leaves every row unchecked.
     */
    private String mSelectedKey;

    public static SpecialFunctionFragment getInstance(String functionName) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FUNCTION_NAME, functionName);
        SpecialFunctionFragment fragment = new SpecialFunctionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive the action bar's home button.
        setHasOptionsMenu(true);
        // The name must match one of three exact strings. For any other name both keys stay null,
        // and a tap then only checks the row and finishes.
        String functionName = getArguments().getString(KEY_FUNCTION_NAME);
        if ("Short Press Function".equals(functionName)) {
            mPackageKey = MainActivity.KEY_SHORT_PRESS_PACKAGE;
            mActivityKey = MainActivity.KEY_SHORT_PRESS_ACTIVITY;
        } else if ("Long Press Function".equals(functionName)) {
            mPackageKey = MainActivity.KEY_LONG_PRESS_PACKAGE;
            mActivityKey = MainActivity.KEY_LONG_PRESS_ACTIVITY;
        } else if ("Double Press Function".equals(functionName)) {
            mPackageKey = MainActivity.KEY_DOUBLE_PRESS_PACKAGE;
            mActivityKey = MainActivity.KEY_DOUBLE_PRESS_ACTIVITY;
        }
        // A function is checked only while this app's own package is bound to the press.
        if (mPackageKey != null && PACKAGE_NAME.equals(getStringWay(mPackageKey))) {
            mSelectedKey = getStringWay(mActivityKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.special_function, container, false);
        ListView listView = (ListView) root.findViewById(R.id.shortcut_list);
        listView.setAdapter(new FunctionListAdapter());
        listView.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RadioButton checkbox = (RadioButton) view.findViewById(R.id.app_item_checkbox);
        // A tap on the row that is already checked does nothing, so the screen stays open.
        if (!checkbox.isChecked()) {
            if (mPackageKey != null) {
                // Package first, then function key, together as one binding. The position indexes
                // mInfoLists directly because the adapter lists it in order.
                putStringWay(mPackageKey, PACKAGE_NAME);
                putStringWay(mActivityKey, MainActivity.mInfoLists.get(position).getKey());
            }
            checkbox.setChecked(true);
            getActivity().finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Writes for the user in the foreground, so the binding belongs to whichever user is current.
     */
    private void putStringWay(String action, String name) {
        Settings.Global.putStringForUser(
                getContext().getContentResolver(), action, name, UserHandle.USER_CURRENT);
    }

    /**
     * Returns null for a key never written, which the equals check in onCreate treats as not bound
     * to this app.
     */
    private String getStringWay(String action) {
        return Settings.Global.getStringForUser(
                getContext().getContentResolver(), action, UserHandle.USER_CURRENT);
    }

    /**
     * Adapter over the shared mInfoLists. Row views are reused through convertView, so every field
     * of a row, its radio button included, is set again on each call.
     */
    private class FunctionListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return MainActivity.mInfoLists.size();
        }

        @Override
        public Object getItem(int position) {
            return MainActivity.mInfoLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.adapter_app_item, parent, false);
            }
            ShortcutOperateInfo info = MainActivity.mInfoLists.get(position);
            ((ImageView) convertView.findViewById(R.id.app_item_icon)).setImageResource(info.getIcon());
            ((TextView) convertView.findViewById(R.id.app_item_title)).setText(info.getName());
            ((RadioButton) convertView.findViewById(R.id.app_item_checkbox))
                    .setChecked(info.getKey().equals(mSelectedKey));
            return convertView;
        }
    }
}
