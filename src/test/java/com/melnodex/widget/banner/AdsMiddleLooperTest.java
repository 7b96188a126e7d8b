/*
 * Checks the ad banner's dot indicator: there is one dot per ad, and the selected ad's dot uses
 * the mark drawable. It also checks that the title text follows the gallery's selection. Auto-play
 * is stopped first so that only the test changes the selection.
 */
package com.melnodex.widget.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.melnodex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsMiddleLooperTest {

    /**
     * Reads which drawable resource the i-th indicator ImageView's drawable was created from,
     * using its Robolectric shadow.
     */
    private static int dot(AdsMiddleLooper looper, int i) {
        return shadowOf(((ImageView) looper.indicator.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void indicatorHasADotPerAdAndFollowsTheSelectedAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsMiddleLooper looper = new AdsMiddleLooper(activity);
        List<AdsMiddleLooper.AdsEntity> ads = new ArrayList<AdsMiddleLooper.AdsEntity>();
        for (int i = 0; i < 3; i++) {
            AdsMiddleLooper.AdsEntity ad = new AdsMiddleLooper.AdsEntity();
            ad.setTitle("广告" + i);
            ads.add(ad);
        }
        looper.setEntities(ads);
        looper.stopAutoPlay();
        assertEquals(View.VISIBLE, looper.indicator.getVisibility());
        assertEquals(3, looper.indicator.getChildCount());
        assertEquals(R.drawable.adv_gallery_red_mark, dot(looper, 0));

        AutoScrollGallery gallery = (AutoScrollGallery) looper.findViewById(R.id.home_advs_gallery);
        // Gallery position 4 with 3 ads maps to ad 1 (4 mod 3). Dot 1 becomes marked, dot 0
        // unmarked, and the title becomes ad 1's title.
        gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 4, 4);
        assertEquals(R.drawable.adv_gallery_red_unmark, dot(looper, 0));
        assertEquals(R.drawable.adv_gallery_red_mark, dot(looper, 1));
        assertEquals("广告1", looper.movieDesc.getText().toString());
    }
}
