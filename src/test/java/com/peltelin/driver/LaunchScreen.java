/*
 * Drives MainActivity through setup and makes it visible, then builds one text report and prints
 * it to standard output without asserting anything. The report holds the activity class, one line
 * per ViewPager page title and an indented tree of the visible views under the content frame.
 */
package com.peltelin.driver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not part of the test suite (README's start command): starts the app and its launcher activity in Robolectric
 * and prints what the launcher screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreen {

    @Test
    public void printLauncherScreen() {
        // setup runs the usual create-to-resume lifecycle, and visible attaches the window so the
        // view tree matches what is displayed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.order_pages);
        PagerAdapter adapter = pager.getAdapter();
        StringBuilder out = new StringBuilder("Launcher: ").append(activity.getClass().getName()).append('\n');
        for (int i = 0; i < adapter.getCount(); i++) {
            // A page without a title appears as "null", since StringBuilder appends a null
            // CharSequence that way.
            out.append("Tab ").append(i).append(": ").append(adapter.getPageTitle(i)).append('\n');
        }
        out.append("Screen:\n");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ", out);
        System.out.println(out);
    }

    /**
     * Walks the tree depth-first, parent before children. A view that is not VISIBLE is skipped
     * together with its whole subtree, whether it is INVISIBLE or GONE.
     */
    private static void print(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        // Views without an id get no name, and the others are shown by their resource entry name
        // after "#".
        if (view.getId() != View.NO_ID) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Only non-empty TextView text is printed, wrapped in double quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
