/*
 * Lets the user pick which launchable app a key shortcut opens, and stores the choice as a package
 * name in a per-user global setting. onCreate queries the launcher activities, keeps non-system
 * apps outside a small exclusion set plus two packages matched by name, and hands that list to an
 * adapter. The adapter shows each app as a row with an icon, a label and a radio button, and marks
 * the row that matches the stored setting. Tapping an unmarked row writes its package to the
 * setting and finishes the host activity.
 */
package com.dortebex.shortcutsettings;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PttPickerFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Settings.Global key for the chosen package name, read by getSelectedPackageName and written
     * by onItemClick for the current user.
     */
    private final String KEY_PTT_APP_PICKER = "smartkey_ptt_app_picker";

    private ListView mListView;
    private AppListAdapter mAdapter;
    /**
     * Filtered launcher activities in the order the package manager returned them; list positions
     * index straight into this list, and onItemClick relies on that.
     */
    private List<ResolveInfo> mAllApps = new ArrayList<ResolveInfo>();
    /**
     * Package names left out of the picker even when they are not system apps.
     */
    private HashSet<String> excludedPackages = new HashSet<String>();
    private PackageManager mPm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        excludedPackages.add("com.android.calculator2");
        excludedPackages.add("com.android.exchange");
        excludedPackages.add("com.android.calendar");
        excludedPackages.add("com.android.email");

        // ACTION_MAIN with CATEGORY_LAUNCHER selects the activities shown in the launcher, so an
        // app gets one row per launcher activity it declares.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = getContext().getPackageManager().queryIntentActivities(mainIntent, 0);

        // Clearing first keeps a repeated onCreate on the same instance from appending duplicate
        // rows.
        mAllApps.clear();
        for (ResolveInfo resolveInfo : resolveInfos) {
            // Each launcher activity is listed once: the two named apps whether system or not.
            if (resolveInfo.activityInfo.packageName.equals("com.agold.intercom")) {
                mAllApps.add(resolveInfo);
            } else if (resolveInfo.activityInfo.packageName.equals("com.loudtalks")) {
                mAllApps.add(resolveInfo);
            } else if (!resolveInfo.system && !excludedPackages.contains(resolveInfo.activityInfo.packageName)) {
                mAllApps.add(resolveInfo);
            }
        }


        // The adapter reads the stored selection once, here, so a later change to the setting
        // shows only after the fragment is created again.
        mAdapter = new AppListAdapter(getContext(), mAllApps);
        // Assigned after the adapter is built but before any row is drawn, because getView runs
        // only once the list view from onCreateView asks for rows.
        mPm = getActivity().getPackageManager();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_all_apps, null);
        mListView = (ListView) rootView.findViewById(R.id.app_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag is the ViewHolder that getView attaches to every row it inflates.
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        // A tap on the row that is already marked does nothing; any other tap stores the package
        // at that position and closes the activity.
        if (!viewHolder.checkbox.isChecked()) {
            Settings.Global.putStringForUser(getContext().getContentResolver(), KEY_PTT_APP_PICKER,
                    mAllApps.get(position).activityInfo.packageName, UserHandle.USER_CURRENT);
            viewHolder.checkbox.setChecked(true);
            getActivity().finish();
        }
    }

    /**
     * Returns the stored package name; if the setting is missing or empty, it returns a read-only
     * system property, which falls back to a fixed package name when unset.
     */
    public String getSelectedPackageName() {
        String pkg = Settings.Global.getStringForUser(getContext().getContentResolver(),
                KEY_PTT_APP_PICKER, UserHandle.USER_CURRENT);
        if (TextUtils.isEmpty(pkg)) {
            pkg = SystemProperties.get("ro.agui.smartkey_ptt", "com.voistech.weila");
        }
        return pkg;
    }

    private class AppListAdapter extends BaseAdapter {

        /**
         * The same list object as mAllApps, so adapter positions match the ones onItemClick
         * receives.
         */
        private List<ResolveInfo> mAllAppsInfo;
        private String mSelectedPackageName;

        public AppListAdapter(Context context, List<ResolveInfo> allAppsInfo) {
            mAllAppsInfo = allAppsInfo;
            mSelectedPackageName = getSelectedPackageName();
        }

        @Override
        public int getCount() {
            return mAllAppsInfo.size();
        }

        @Override
        public Object getItem(int position) {
            return mAllAppsInfo.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id because the list is filled only in onCreate.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            ViewHolder viewHolder;
            // Rows are recycled: a null convertView means a new row is inflated and its holder
            // stored as the tag; otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ptt_app_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.app_item_icon);
                viewHolder.text = (TextView) convertView.findViewById(R.id.app_item_title);
                viewHolder.checkbox = (RadioButton) convertView.findViewById(R.id.app_item_checkbox);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ResolveInfo app = (ResolveInfo) getItem(position);
            viewHolder.icon.setImageDrawable(app.loadIcon(mPm));
            viewHolder.text.setText(app.loadLabel(mPm).toString());
            // The radio button is not clickable so that taps reach the list's item listener, and
            // it is reset first because a recycled row may still show the previous app as checked.
            viewHolder.checkbox.setClickable(false);
            viewHolder.checkbox.setChecked(false);
            if (app.activityInfo.packageName.equals(mSelectedPackageName)) {
                viewHolder.checkbox.setChecked(true);
            }

            return convertView;
        }
    }

    private class ViewHolder {
        ImageView icon;
        TextView text;
        RadioButton checkbox;
    }
}
