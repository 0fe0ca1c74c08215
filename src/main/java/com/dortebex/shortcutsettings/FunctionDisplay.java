/*
 * Shows a sliding-tabs fragment whose title comes from the int "type" extra: 0 gives the
 * short-press function name, 1 the long-press name and 2 the double-press name. The name is what
 * the list screens use to decide which stored setting they read and write.
 */
package com.dortebex.shortcutsettings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class FunctionDisplay extends FragmentActivity{

    private SlidingTabsFragment fragment;
    private int type;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_function_tabs_pager);
        // This block runs only on first creation, because after recreation the fragment manager
        // re-attaches the fragment it already had. Replacing it again here would build a second
        // instance.
        if(savedInstanceState==null){
            intent=getIntent();
            // If the extra is missing, the value defaults to 0, which opens the short-press view.
            type=intent.getIntExtra("type",0);

            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            switch (type){
                case 0:
                    fragment = SlidingTabsFragment.getInstance("Short Press Function");
                    break;
                case 1:
                    fragment = SlidingTabsFragment.getInstance("Long Press Function");
                    break;
                case 2:
                    fragment = SlidingTabsFragment.getInstance("Double Press Function");
                    break;
            }
            transaction.replace(R.id.content_fragment,fragment);
            transaction.commit();
        }
    }
}
