/*
 * Lists the launcher activities installed on the device and lets the user pick one as the target
 * of a short, long or double press of the smart key. The function name passed to getInstance
 * decides which pair of Settings.Global keys is used. The adapter reads that pair to check the
 * current choice, and a tap writes it. Tapping an unchecked row stores that row's package and
 * activity name for the current user and then finishes the host activity. A separate
 * Settings.Global flag, changed through the switch listener, shows or hides the list.
 */
package com.dortebex.shortcutsettings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.dortebex.shortcutsettings.widget.SwitchBar;

import java.util.List;

public class ListAllAppsFragment extends Fragment implements AdapterView.OnItemClickListener, SwitchBar.OnSwitchChangeListener {

    /**
     * The list is queried once in onCreate. onItemClick indexes it directly by row position, so
     * the adapter must show it in the same order.
     */
    private List<ResolveInfo> mAllApps;
    private AppListAdapter mAdapter;
    @Nullable
    private static final String KEY_FUNCTION_NAME = "FunctionName";
    /**
     * These Settings.Global keys are shared with MainActivity, which reads the same names to build
     * its summaries.
     */
    private static final String KEY_SHORT_PRESS_PACKAGE = "smartkey_short_press_package";
    private static final String KEY_SHORT_PRESS_ACTIVITY = "smartkey_short_press_activity";
    private static final String KEY_LONG_PRESS_PACKAGE = "smartkey_long_press_package";
    private static final String KEY_LONG_PRESS_ACTIVITY = "smartkey_long_press_activity";
    private static final String KEY_DOUBLE_PRESS_PACKAGE = "smartkey_double_press_package";
    private static final String KEY_DOUBLE_PRESS_ACTIVITY = "smartkey_double_press_activity";

    private String mFunctionName;
    private Bundle mBundle;
    private ListView mListView;
    /**
     * Icon edge length in pixels; every row icon is scaled to a square of this size.
     */
    private int mAppIconHeight;
    /**
     * The function name is kept in the arguments bundle so it survives fragment recreation;
     * onCreate reads it back from there.
     */
    public static ListAllAppsFragment getInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FUNCTION_NAME, name);
        ListAllAppsFragment instanceFragment = new ListAllAppsFragment();
        instanceFragment.setArguments(bundle);
        return instanceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("appsdev1127", "onCreate:!!!!" );
        mBundle = getArguments();
        // Without arguments mFunctionName stays null, so no key pair is chosen and both the
        // adapter and a tap only log.
        if( mBundle != null ){
            mFunctionName = mBundle.getString(KEY_FUNCTION_NAME);
            Log.d("appsdev1127", "2323232323onCreateView: mFunctionName = " + mFunctionName);
        }

        // ACTION_MAIN with CATEGORY_LAUNCHER matches launchable activities rather than apps, so an
        // app with two launcher activities gets two rows.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        //get all applications
        mAllApps = getContext().getPackageManager().queryIntentActivities(mainIntent, 0);

        mAppIconHeight = (int)getResources().getDimension(R.dimen.app_item_icon_hight);
        // The adapter must be built after mFunctionName is set, because its constructor uses that
        // name to load the stored selection.
        mAdapter = new AppListAdapter(getContext(), mAllApps);
        setHasOptionsMenu(true);
        // Enables the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("appsdev1127", "onCreateView:!!!!" );
        View root = inflater.inflate(R.layout.fragment_list_all_apps, null);
        mListView = (ListView)root.findViewById(R.id.app_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Log.d("appsdev1127", "onViewCreated:!!!!" );
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        Log.d("appsdev1127", "onResume:!!!!" );
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag is the ViewHolder set in getView, so its radio button shows whether this row is
        // the stored choice.
        ViewHolder holder = (ViewHolder)view.getTag();
        // Tapping the row that is already checked does nothing and leaves the screen open.
        if( !holder.checkbox.isChecked() ){
            if ( (mFunctionName != null) && mFunctionName.equals("Short Press Function")) {

                // Both the package and the activity name are stored, because the activity name
                // alone does not say which app it belongs to.
                putStringWay(KEY_SHORT_PRESS_PACKAGE,mAllApps.get(position).activityInfo.packageName);
                putStringWay(KEY_SHORT_PRESS_ACTIVITY,mAllApps.get(position).activityInfo.name);

            } else if ((mFunctionName != null) && mFunctionName.equals("Long Press Function")) {
                putStringWay(KEY_LONG_PRESS_PACKAGE,mAllApps.get(position).activityInfo.packageName);
                putStringWay(KEY_LONG_PRESS_ACTIVITY,mAllApps.get(position).activityInfo.name);

            } else if((mFunctionName != null) && mFunctionName.equals("Double Press Function")){
                putStringWay(KEY_DOUBLE_PRESS_PACKAGE,mAllApps.get(position).activityInfo.packageName);
                putStringWay(KEY_DOUBLE_PRESS_ACTIVITY,mAllApps.get(position).activityInfo.name);

            }else {
                Log.d("appsdev", "onItemClick: mFunctionName = null" );
            }
            holder.checkbox.setChecked(true);
            getActivity().finish();//close this activity once a new app has been chosen
        }
    }
    /**
     * The key name is passed as action. The value is written for UserHandle.USER_CURRENT, so it
     * belongs to the user in the foreground rather than a fixed user id.
     */
    public void putStringWay(String action,String name) {
        Settings.Global.putStringForUser(
                getContext().getContentResolver(), action, name, UserHandle.USER_CURRENT);

    }
    /**
     * Returns null for a key that was never written. That leaves mSelectedActivityName null, so no
     * row is checked.
     */
    public String getStringWay(String action) {
        return Settings.Global.getStringForUser(
                getContext().getContentResolver(), action, UserHandle.USER_CURRENT);

    }
    /**
     * Holds the child views of one row and is stored as the row's tag, so recycled rows skip
     * findViewById.
     */
    private class ViewHolder {
        ImageView icon;
        TextView text;
        RadioButton checkbox;
    }

    /**
     * Binds each ResolveInfo to a row showing a square icon, the app label and a radio button that
     * is checked only for the stored activity.
     */
    private class AppListAdapter extends BaseAdapter {
        private List<ResolveInfo> mAllAppsInfo;
        private Context mContextForAdapter;
        /**
         * Read once, when the adapter is built; a value written elsewhere while the list is
         * visible is not picked up.
         */
        private String mSelectedActivityName;

        public AppListAdapter(Context context, List<ResolveInfo> all){
            mContextForAdapter = context;
            mAllAppsInfo = all;
            if ( (mFunctionName != null) && mFunctionName.equals("Short Press Function")) {

                mSelectedActivityName = getStringWay(KEY_SHORT_PRESS_ACTIVITY);
            } else if ((mFunctionName != null) && mFunctionName.equals("Long Press Function")) {
                mSelectedActivityName = getStringWay(KEY_LONG_PRESS_ACTIVITY);
            } else if((mFunctionName != null) && mFunctionName.equals("Double Press Function")){
                mSelectedActivityName = getStringWay(KEY_DOUBLE_PRESS_ACTIVITY);

            }else {
                Log.d("appsdev1127", "AppListAdapter: mFunctionName = null" );
            }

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            LayoutInflater inflater = LayoutInflater.from(ListAllAppsFragment.this.getContext());
            View resultView  = null;
            // A new row is inflated and its holder created only when there is no recycled view;
            // otherwise the holder comes from the recycled view's tag.
            if(convertView == null){
                resultView = inflater.inflate(R.layout.adapter_app_item, parent, false);

                holder = new ViewHolder();
                holder.icon = (ImageView)resultView.findViewById(R.id.app_item_icon);
                holder.text = (TextView)resultView.findViewById(R.id.app_item_title);
                holder.checkbox = (RadioButton)resultView.findViewById(R.id.app_item_checkbox);

                resultView.setTag(holder);
            }else{
                resultView = convertView;
                holder = (ViewHolder) resultView.getTag();
            }

            PackageManager pm = mContextForAdapter.getPackageManager();
            ResolveInfo app = (ResolveInfo) getItem(position);
            // One specific package gets a bundled drawable instead of its loaded icon. Both paths
            // end in a bitmap of mAppIconHeight by mAppIconHeight.
            if("com.android.vending".equals(app.activityInfo.packageName)) {
                Bitmap d =BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher_play_store);
                Log.d("appsdev1203", "com.android.vending: bitmap="+d);
                Bitmap btm = Bitmap.createScaledBitmap(d,mAppIconHeight,mAppIconHeight,true);
                holder.icon.setImageBitmap(btm);
            }else{
                // loadIcon can return any Drawable type, so it is first rendered into a Bitmap to
                // make createScaledBitmap possible.
                Bitmap d = drawableToBitmap(app.loadIcon(pm));
                Bitmap btm = Bitmap.createScaledBitmap(d,mAppIconHeight,mAppIconHeight,true);
                holder.icon.setImageBitmap(btm);
            }
            holder.text.setText(app.loadLabel(pm).toString());
            // The radio button only displays state, and taps reach onItemClick through the row. It
            // is reset before the match because a recycled row may still be checked from the app
            // it showed before.
            holder.checkbox.setClickable(false);
            holder.checkbox.setChecked(false);
            // The match compares only the activity name with the stored value.
            if(app.activityInfo.name.equals(mSelectedActivityName)){
                holder.checkbox.setChecked(true);
            }

            return resultView;

        }
    }
    /**
     * Draws the drawable at its intrinsic size onto a new bitmap. Non-opaque drawables get
     * ARGB_8888 to keep alpha; opaque ones get RGB_565, which has no alpha and uses 2 bytes per
     * pixel.
     */
    private Bitmap drawableToBitmap(Drawable d){
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(),d.getIntrinsicHeight(),d.getOpacity()!= PixelFormat.OPAQUE? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0,0,d.getIntrinsicWidth(),d.getIntrinsicHeight());
        d.draw(canvas);
        return bitmap;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
        }
        return true;
    }

    /**
     * Shows or hides the app list according to the stored "quick_btn_enable" setting.
     */
    private void resumeSwitchState(){
        Context context = ListAllAppsFragment.this.getContext();
        int state =  Settings.Global.getInt(context.getContentResolver(), "quick_btn_enable", 0);
        // A value of 0, which is also the default when the key is unset, hides the list; any other
        // value shows it.
        if (state == 0){
            setAllAppListEnable(false);
        }else{
            setAllAppListEnable(true);
        }
    }

    @Override
    public void onSwitchChanged(Switch switchView, boolean isChecked) {
        if (isChecked) {
            setAllAppListEnable(true);
            Settings.Global.putInt(getContext().getContentResolver(), "quick_btn_enable", 1);
        }else{
            setAllAppListEnable(false);
            Settings.Global.putInt(getContext().getContentResolver(), "quick_btn_enable", 0);
        }

    }
    /**
     * Does nothing until onCreateView has set mListView. INVISIBLE keeps the list's space in the
     * layout, unlike GONE.
     */
    private void setAllAppListEnable(boolean isEnable){
        if(mListView != null){
            mListView.setEnabled(isEnable);
            mListView.setFocusable(isEnable);
            mListView.setClickable(isEnable);
            mListView.setVisibility(isEnable?View.VISIBLE:View.INVISIBLE);
        }
    }
}
