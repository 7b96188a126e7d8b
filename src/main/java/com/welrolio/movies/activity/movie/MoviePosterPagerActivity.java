/*
 * Full-screen gallery of film posters. The "urlList" extra holds image URLs separated by
 * semicolons, and each URL becomes an image parcel for a zoomable view pager that opens at the
 * "selectedPosition" extra. The pager gets a MoviePosterPageListener built with this activity, and
 * showPageIndicator writes the position label. onResume and onPause report the page start and end
 * to the analytics helper.
 */
package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.melnodex.utils.BitmapUtils;
import com.melnodex.widget.gallery.entity.WelroLioImageParcel;
import com.melnodex.widget.gallery.zoomGallery.HackyViewPager;
import com.melnodex.widget.gallery.zoomGallery.ZoomImagePagerAdapter;
import com.welrolio.movies.R;
import com.welrolio.movies.utils.RecordUtils;

import java.util.ArrayList;
import java.util.List;

public class MoviePosterPagerActivity extends FragmentActivity {

    private static final String TAG = MoviePosterPagerActivity.class.getSimpleName();
    private String urlList;
    private int selectedPosition = 0;
    private HackyViewPager viewPager;
    private List<WelroLioImageParcel> posterList = new ArrayList<WelroLioImageParcel>();
    private ZoomImagePagerAdapter pagerAdapter;
    private TextView pageIndicator;

    /**
     * @param position show page notice
     */
    final void showPageIndicator(int position) {
        if (posterList != null && posterList.size() > 0) {
            pageIndicator.setText((position + 1) + "/" + posterList.size());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_pager_gallery);

        Intent intent = getIntent();
        urlList = intent.getStringExtra("urlList");
        selectedPosition = intent.getIntExtra("selectedPosition", 0);

        if (urlList != null) {
            // An empty extra yields one parcel with an empty URL, because split returns a single
            // element. Trailing semicolons add no entries, because split drops trailing empty
            // strings.
            for (final String imageUrl : urlList.split(";")) {
                WelroLioImageParcel image = new WelroLioImageParcel();
                // Every occurrence of cinema/film/100 in the URL is replaced with cinema/film/580;
                // URLs without that segment are kept unchanged.
                image.setImageUrl(imageUrl.replace("cinema/film/100", "cinema/film/580"));
                posterList.add(image);
            }
        }

        pageIndicator = (TextView) findViewById(R.id.gallery_indicator_desc);
        viewPager = (HackyViewPager) findViewById(R.id.gallery_view_pager);
        viewPager.setOnPageChangeListener(new MoviePosterPageListener(this));

        // Runs before the adapter is attached, so the label shows the requested position as soon
        // as the screen opens.
        showPageIndicator(selectedPosition);
        pagerAdapter = new ZoomImagePagerAdapter(getSupportFragmentManager(), posterList, new BitmapUtils(this));

        viewPager.setAdapter(pagerAdapter);
        // Moves to the requested page only when there is at least one poster.
        if (posterList != null && posterList.size() > 0) {
            viewPager.setCurrentItem(selectedPosition);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEnd(TAG);
        RecordUtils.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStart(TAG);
        RecordUtils.onResume(this);
    }
}
