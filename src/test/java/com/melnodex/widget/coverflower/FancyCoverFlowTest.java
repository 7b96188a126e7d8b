/*
 * Lays out a three-item cover flow at 600x300 with item 1 selected. It then compares the static
 * transformation given to the selected child with the one given to its right-hand neighbour. The
 * middle item keeps full alpha and unit scale, while the neighbour is both faded and scaled down.
 */
package com.melnodex.widget.coverflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FancyCoverFlowTest {

    @Test
    public void itemsAwayFromTheMiddleAreSmallerAndFainter() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FancyCoverFlow coverFlow = new FancyCoverFlow(activity, null);
        coverFlow.setAdapter(new BaseAdapter() {
            public int getCount() {
                return 3;
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return position;
            }

            // The poster's 200x300 params are copied onto the wrapper, so the gallery measures the
            // wrapper at the poster's size.
            public View getView(int position, View convertView, ViewGroup parent) {
                // As the home screen's adapter builds its items.
                View poster = new View(activity);
                poster.setLayoutParams(new FancyCoverFlow.LayoutParams(200, 300));
                FancyCoverFlowItemWrapper wrapper = new FancyCoverFlowItemWrapper(parent.getContext());
                wrapper.addView(poster);
                wrapper.setLayoutParams(poster.getLayoutParams());
                return wrapper;
            }
        });
        // The selection is set before measuring, and the view is never attached to a window.
        // Explicit measure and layout calls give the children their positions and sizes.
        coverFlow.setSelection(1);
        coverFlow.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        coverFlow.layout(0, 0, 600, 300);

        View selected = coverFlow.getSelectedView();
        assertEquals(200, selected.getWidth());
        Transformation middle = new Transformation();
        // Called directly so the test can read the Transformation the gallery fills for this
        // child.
        coverFlow.getChildStaticTransformation(selected, middle);
        assertEquals(1f, middle.getAlpha(), 0.01f);
        float[] values = new float[9];
        middle.getMatrix().getValues(values);
        // values[0] is the matrix's horizontal scale. A value of 1 means the selected item is not
        // shrunk.
        assertEquals(1f, values[0], 0.01f);

        // The child after the selected one is the item to its right.
        View side = coverFlow.getChildAt(coverFlow.indexOfChild(selected) + 1);
        Transformation away = new Transformation();
        coverFlow.getChildStaticTransformation(side, away);
        assertTrue(away.getAlpha() < 1f);
        away.getMatrix().getValues(values);
        assertTrue(values[0] < 1f);
    }
}
