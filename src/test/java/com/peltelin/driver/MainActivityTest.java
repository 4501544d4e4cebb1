/*
 * Checks under Robolectric that the app starts with DriverApplication and that this application is
 * already registered in ContextProviderService before any activity exists. It then checks that
 * MainActivity's order pager holds exactly one tab, titled from OrderTabType.HH_SELECTOR and
 * backed by a resumed InstantOrderWrapperFragment.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.orderselector.constants.OrderTabType;
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startSetsUpServicesAndShowsTheOrderSelectorTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DriverApplication);
        assertSame(RuntimeEnvironment.getApplication(), ContextProviderService.getInstance().getApp());

        // setup() runs create, start, post-create, resume and visible, so a page fragment added
        // during those steps has to be resumed by the time it returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.order_pages)).getAdapter();
        assertEquals(1, adapter.getCount());
        assertEquals(OrderTabType.HH_SELECTOR.getTitle(), adapter.getPageTitle(0));
        // Index 0 relies on the pager's page being the first fragment the manager holds.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof InstantOrderWrapperFragment);
        assertTrue(page.isResumed());
    }
}
