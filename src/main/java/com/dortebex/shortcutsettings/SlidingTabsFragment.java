/*
 * Shows a two-tab pager for configuring one smart-key press type, with the action bar titled after
 * that type. getInstance stores the function name in the arguments, and onCreate reads it back and
 * builds the tab list. onViewCreated sets the title, attaches a SampleFragmentPagerAdapter to the
 * ViewPager and then links the tab strip to it. Each SamplePagerItem supplies its tab's title and
 * colors and creates the page fragment, passing the function name on to the fragments of the first
 * two tabs.
 */
package com.dortebex.shortcutsettings;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortebex.shortcutsettings.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabsFragment extends Fragment {
    private static final String TAG = "SlidingTabsFragment";
    @Nullable
    private static final String KEY_FUNCTION_NAME = "FunctionName";
    private static final String KEY_DOUBLE_PRESS_PACKAGE = "smartkey_double_press_package";
    private static final String KEY_LONG_PRESS_PACKAGE = "smartkey_long_press_package";
    private static final String KEY_SHORT_PRESS_PACKAGE = "smartkey_short_press_package";
    /**
     * A custom {@link ViewPager} title strip which looks much like Tabs present in Android v4.0 and
     * above, but is designed to give continuous feedback to the user when scrolling.
     */
    private SlidingTabLayout mSlidingTabLayout;

    /**
     * A {@link ViewPager} which will be used in conjunction with the {@link SlidingTabLayout} above.
     */
    private ViewPager mViewPager;

    /**
     * List of {@link SamplePagerItem} which represent this sample's tabs.
     */
    private List<SamplePagerItem> mTabs = new ArrayList<SamplePagerItem>();

    private String mFunctionName = null;

    /**
     * Passes the function name through the argument Bundle, which the system keeps when it
     * recreates the fragment.
     */
    public static SlidingTabsFragment getInstance(String FunctionName) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FUNCTION_NAME,FunctionName);
        SlidingTabsFragment slidingTabsFragment = new SlidingTabsFragment();
        slidingTabsFragment.setArguments(bundle);
        return slidingTabsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();
        Log.d(TAG, "onCreate: args =" + args);
        // Without arguments, mFunctionName stays null.
        if (args != null) {
            mFunctionName = args.getString(KEY_FUNCTION_NAME);
        }
        // BEGIN: Add elements to the adapter
        mTabs.add(new SamplePagerItem(getString(R.string.tab1_shortcut_function), Color.BLUE, Color.GRAY));
        // Position in mTabs decides the page: createFragment turns index 0 into the
        // shortcut-function page and index 1 into the all-apps page, so this order must match.
        mTabs.add(new SamplePagerItem(getString(R.string.tab2_all_apps),  Color.RED, Color.GRAY));

        // END: Add elements to the adapter
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sample, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String myTitle = null;
        // Only the three English keys below produce a title; any other name leaves myTitle null.
        switch (mFunctionName){
            case "Short Press Function":
                myTitle = getString(R.string.short_press_function);
                break;
            case "Long Press Function":
                myTitle = getString(R.string.long_press_function);
                break;
            case "Double Press Function":
                myTitle = getString(R.string.double_press_function);
                break;
            default:
                break;
        }
        // Uses the platform action bar of the host activity.
        getActivity().getActionBar().setTitle(myTitle);
        // BEGIN_INCLUDE (setup_viewpager)

        // Get the ViewPager and set it's PagerAdapter so that it can display items
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);

        // The child fragment manager makes the page fragments belong to this fragment;
        // FragmentPagerAdapter calls getItem only when that manager does not already hold the
        // page's fragment.
        mViewPager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager()));

        // END_INCLUDE (setup_viewpager)


        // BEGIN_INCLUDE (setup_slidingtablayout)

        // Give the SlidingTabLayout the ViewPager, this must be done AFTER the ViewPager has had
        // it's PagerAdapter set.
        mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        Log.d("layout_dbg", "((ViewGroup)mSlidingTabLayout.getParent()).getPaddingTop() " + ((ViewGroup)mSlidingTabLayout.getParent()).getPaddingTop());
        // Selects the first page before the strip is attached, so the shortcut-function tab is
        // shown first.
        mViewPager.setCurrentItem(0);
        mSlidingTabLayout.setViewPager(mViewPager);

        // END_INCLUDE (setup_slidingtablayout)

        // BEGIN_INCLUDE (tab_colorizer)

        // Customize tab strpi colors
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                // Colors are looked up by position, so position must stay below mTabs.size(), the
                // same value getCount reports.
                return mTabs.get(position).getIndicatorColor();
            }

            @Override
            public int getDividerColor(int position) {
                return mTabs.get(position).getDividerColor();
            }

        });

        // END_INCLUDE (tab_colorizer)
    }
    class SampleFragmentPagerAdapter extends FragmentPagerAdapter {

        SampleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Passes the position on, so the item knows which fragment type to build.
            return mTabs.get(i).createFragment(i);
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).getTitle();
        }

    }
    /**
     * Holds one tab's title and colors and keeps a reference to the last fragment it created.
     */
    class SamplePagerItem {
        private final CharSequence mTitle;
        private final int mIndicatorColor;
        private final int mDividerColor;
        private SpecialFunctionFragment specialFunctionFragment;
        private ListAllAppsFragment listAllAppsFragment;

        SamplePagerItem(CharSequence title, int indicatorColor, int dividerColor) {
            mTitle = title;
            mIndicatorColor = indicatorColor;
            mDividerColor = dividerColor;
        }

        /**
         * Index 0 yields SpecialFunctionFragment and index 1 ListAllAppsFragment, both given
         * mFunctionName; any higher index falls back to a ContentFragment built from this item's
         * title and colors.
         */
        Fragment createFragment(int i) {
            if(i==0){
                Log.d(TAG, "createFragment: SpecialFunctionFragment, index= "+ i);
                specialFunctionFragment = SpecialFunctionFragment.getInstance(mFunctionName);
                return specialFunctionFragment;
            } else if (i==1){
                Log.d(TAG, "createFragment: ListAllAppsFragment, index= "+ i);
                listAllAppsFragment = ListAllAppsFragment.getInstance(mFunctionName);
                return listAllAppsFragment;
            } else {
                Log.d(TAG, "createFragment: newInstance, index= "+ i);
                return ContentFragment.newInstance(mTitle, mIndicatorColor, mDividerColor);
            }
        }

        CharSequence getTitle() {
            return mTitle;
        }

        int getIndicatorColor() {
            return mIndicatorColor;
        }

        int getDividerColor() {
            return mDividerColor;
        }

    }
}
