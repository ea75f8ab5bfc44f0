/*
 * Checks under Robolectric that DialogLoading shows on a plain activity with a spinner bigger than
 * a default ProgressBar, and the text "Loading Ads..." laid out below it.
 */
package com.lantetra.blockingbuilder26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogLoadingTest {
    @Test
    public void showsALargeSpinnerOverTheLoadingText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogLoading dialog = new DialogLoading(activity);
        dialog.show();
        // Idling the main looper runs the dialog's attach and layout, so getTop and getBottom
        // below hold laid-out positions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        // The spinner is found by id 11, and the text is the second child of the spinner's parent.
        ProgressBar spinner = dialog.findViewById(11);
        assertTrue(spinner.getMaxHeight() > new ProgressBar(dialog.getContext()).getMaxHeight());
        TextView text = (TextView) ((ViewGroup) spinner.getParent()).getChildAt(1);
        assertEquals("Loading Ads...", text.getText().toString());
        // The >= lets the text start exactly at the spinner's bottom edge.
        assertTrue(text.getTop() >= spinner.getBottom());
    }
}
