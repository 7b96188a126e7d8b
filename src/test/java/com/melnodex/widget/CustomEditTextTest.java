/*
 * Exercises the quantity widget's plus and minus buttons and setValue against max and min limits.
 * The widget is built in code with a null attribute set, and onFinishInflate is called by hand
 * because no inflater runs for a view built this way.
 */
package com.melnodex.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melnodex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomEditTextTest {

    @Test
    public void plusAndMinusStayBetweenTheLimits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomEditText quantity = new CustomEditText(activity, null);
        quantity.onFinishInflate();
        quantity.setMaxValue("5");
        quantity.setMinValue("1");
        quantity.setValue("4");

        // Starting at 4 with max 5, the first plus gives 5 and the second leaves it at 5.
        quantity.findViewById(R.id.plus_btn).performClick();
        quantity.findViewById(R.id.plus_btn).performClick();
        assertEquals("5", quantity.getText());
        // Six minuses from 5 would reach -1, but the value stops at the min of 1.
        for (int i = 0; i < 6; i++) {
            quantity.findViewById(R.id.minus_btn).performClick();
        }
        assertEquals("1", quantity.getText());

        // A value above the max is clamped to 5.
        quantity.setValue("9");
        assertEquals("5", quantity.getText());
    }

    @Test
    public void aNullAmountShowsZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomEditText quantity = new CustomEditText(activity, null);
        quantity.onFinishInflate();
        quantity.setMaxValue("5");
        // No min is set here, and the text "null" shows as "0".
        quantity.setValue("null");
        assertEquals("0", quantity.getText());
    }
}
