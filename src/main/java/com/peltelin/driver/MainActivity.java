/*
 * Builds the screen once in onCreate: a PagesAdapter on the support fragment manager is given the
 * tab list and then attached to the order_pages pager.
 */
package com.peltelin.driver;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.didi.sdk.business.orderselector.FlavorConfig;
import com.didi.sdk.business.orderselector.view.PagesAdapter;

/**
 * The launcher screen: the order selector, one page per tab of {@link FlavorConfig#getTabs()}.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PagesAdapter adapter = new PagesAdapter(getSupportFragmentManager());
        // The data is set before the adapter is attached, so the pager sees the full tab list from
        // its first layout.
        adapter.setData(FlavorConfig.Companion.getTabs());
        ViewPager pager = findViewById(R.id.order_pages);
        pager.setAdapter(adapter);
    }
}
