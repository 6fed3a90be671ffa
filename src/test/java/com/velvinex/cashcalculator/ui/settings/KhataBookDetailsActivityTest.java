/*
 * Resolves an explicit intent for KhataBookDetailsActivity through the package manager, then
 * builds the activity with Robolectric and reads the title text from the top of its layout.
 */
package com.velvinex.cashcalculator.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvinex.cashcalculator.ui.khatabookdetails.KhataBookDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KhataBookDetailsActivityTest {

    @Test
    public void opensThroughTheManifestAndShowsItsLayout() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), KhataBookDetailsActivity.class);
        // resolveActivity returns null when no manifest entry matches the explicit component, so
        // this check fails if the activity is not declared.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0));
        KhataBookDetailsActivity details = Robolectric.buildActivity(KhataBookDetailsActivity.class, open).setup().get();
        ViewGroup content = details.findViewById(android.R.id.content);
        // Assumes the layout root's first child is the title TextView; any other arrangement makes
        // this cast throw or the text differ.
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("Khata Book", title.getText().toString());
    }
}
