package com.Telsalor.cube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this machine, where Robolectric is Android's host: it launches MainActivity,
 * then the activity that MainActivity opened, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        Class<? extends Activity> screen =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        TextView header = opened.findViewById(R.id.textMore1);
        RecyclerView grid = opened.findViewById(R.id.rcvMain);
        System.out.println("Screen: " + screen.getSimpleName());
        System.out.println("Header: " + header.getText());
        System.out.println("Wallpapers in the grid: " + grid.getAdapter().getItemCount());
    }
}
