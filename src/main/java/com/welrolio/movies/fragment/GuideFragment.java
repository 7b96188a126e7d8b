/*
 * Shows one page of the first-run guide: a background image picked from imageResIds by pageIndex
 * and, for pages 0 to 2, a layer of images that animate in one after another. showPage replays a
 * page's animation, and hideOtherPages hides the layers of the other pages. onActivityCreated
 * plays the animation by itself only for the first page instance that finds the static
 * GuideActivity.guideShown flag set. Every view field is bound in onViewCreated, so showPage and
 * hideOtherPages need the view to exist first.
 */
package com.welrolio.movies.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnodex.utils.AnimationUtil;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.GuideActivity;
import com.welrolio.movies.utils.RecordUtils;

/**
 * Suppresses the lint check that asks fragments for a public no-argument constructor, because the
 * only constructor here takes the page index and image ids.
 */
@SuppressLint("ValidFragment")
public class GuideFragment extends Fragment {
    private ImageView pageImage;
    /**
     * Background images for all pages. This instance uses only the entry at pageIndex.
     */
    private int[] imageResIds;
    private int pageIndex;

    private FrameLayout page0Layout;
    private ImageView page0Image1;
    private ImageView page0Image2;
    private ImageView page0Image3;
    private ImageView page0Image4;
    private ImageView page0Image5;
    private ImageView page0Image6;
    private ImageView page0Image7;

    private FrameLayout page1Layout;
    private ImageView page1Image1;
    private ImageView page1Image2;
    private ImageView page1Image3;
    private ImageView page1Image4;
    private ImageView page1Image5;
    private ImageView page1Image6;
    private ImageView page1Image7;
    private ImageView page1Image8;
    private ImageView page1Image9;
    private ImageView page1Image10;
    private ImageView page1Image11;

    private FrameLayout page2Layout;
    private ImageView page2Image1;
    private ImageView page2Image2;
    private ImageView page2Image3;
    private ImageView page2Image4;
    private ImageView page2Image5;
    private ImageView page2Image6;
    private ImageView page2LeftImage;
    private ImageView page2RightImage;
    private ImageView page2Button1;
    private ImageView page2Button2;

    /**
     * Both values are kept only in fields. Nothing stores them in the fragment's arguments.
     */
    public GuideFragment(int pageIndex, int[] imageResIds) {
        this.pageIndex = pageIndex;
        this.imageResIds = imageResIds;
    }

    /**
     * 页面动画
     */
    private void animatePage(int pageIndex) {
        switch (pageIndex) {
            case 0:
                page0Layout.setVisibility(View.VISIBLE);
                AnimationUtil.translateIn(page0Image1, 500, 0, -0.03f);
                AnimationUtil.translateIn(page0Image2, 500, 500, 0.02f);
                AnimationUtil.fadeIn(page0Image3, 1000, 1000);
                AnimationUtil.startLoopAnimation(page0Image3);
                AnimationUtil.fadeIn(page0Image4, 500, 1200);
                AnimationUtil.fadeIn(page0Image5, 500, 1400);
                AnimationUtil.fadeIn(page0Image6, 500, 1600);
                AnimationUtil.fadeIn(page0Image7, 500, 1800);
                break;
            case 1:
                page1Layout.setVisibility(View.VISIBLE);
                AnimationUtil.translateIn(page1Image1, 500, 0, 0.03f);
                AnimationUtil.translateIn(page1Image2, 500, 500, 0.02f);
                AnimationUtil.shiftIn(page1Image6, 100, 1000, -0.1f);
                AnimationUtil.shiftIn(page1Image7, 100, 1100, -0.1f);
                AnimationUtil.shiftIn(page1Image8, 100, 1200, 0.1f);
                AnimationUtil.shiftIn(page1Image9, 100, 1300, 0.1f);
                AnimationUtil.shiftIn(page1Image10, 100, 1400, 0.1f);
                AnimationUtil.fadeIn(page1Image3, 500, 1500);
                AnimationUtil.fadeIn(page1Image4, 500, 1600);
                AnimationUtil.fadeIn(page1Image5, 500, 1700);
                AnimationUtil.translateIn(page1Image11, 600, 1000, 0.05f);
                break;
            case 2:
                page2Layout.setVisibility(View.VISIBLE);
                AnimationUtil.shiftIn(page2Image1, 500, 0, -1f);
                AnimationUtil.shiftIn(page2Image2, 500, 500, 1f);
                AnimationUtil.shiftIn(page2Image3, 200, 1000, 0.05f);
                AnimationUtil.shiftIn(page2Image4, 200, 1200, 0.05f);
                AnimationUtil.shiftIn(page2Image5, 200, 1400, 0.05f);
                AnimationUtil.shiftIn(page2Image6, 200, 1600, 0.05f);
                AnimationUtil.shiftIn(page2LeftImage, 400, 2000, -1f);
                AnimationUtil.shiftIn(page2RightImage, 200, 2400, 1f);
                // The two buttons on page 2 get repeating animations instead of a single entry
                // animation.
                AnimationUtil.startRepeatAnimation(page2Button2);
                AnimationUtil.startRepeatAnimation(page2Button1);
                break;
        }
    }

    public final void showPage(int index) {
        animatePage(index);
    }

    /**
     * Hides the layers whose page number differs from index and leaves index's own layer as it is;
     * showPage is what makes it visible. For example, index 1 hides pages 0 and 2, and an index
     * outside 0 to 2 hides all three.
     */
    public final void hideOtherPages(int index) {
        if (index != 0) {
            page0Layout.setVisibility(View.GONE);
        }
        if (index != 1) {
            page1Layout.setVisibility(View.GONE);
        }
        if (index != 2) {
            page2Layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns before setting any image when the ids are missing or the index is past the end.
        // For example, pageIndex 3 with three ids does nothing.
        if (imageResIds == null || pageIndex >= imageResIds.length) {
            return;
        }
        pageImage.setImageResource(imageResIds[pageIndex]);
        // The flag is static and cleared here, so only the first page that reaches this point
        // animates on creation. Other pages animate only when showPage is called.
        if (GuideActivity.guideShown) {
            GuideActivity.guideShown = false;
            animatePage(pageIndex);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guide_page, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        page0Layout = (FrameLayout) view.findViewById(R.id.page0_layout);
        pageImage = (ImageView) view.findViewById(R.id.guide_page_image);

        page0Image1 = (ImageView) view.findViewById(R.id.page0_image1);
        page0Image2 = (ImageView) view.findViewById(R.id.page0_image2);
        page0Image3 = (ImageView) view.findViewById(R.id.page0_image3);
        page0Image4 = (ImageView) view.findViewById(R.id.page0_image4);
        page0Image5 = (ImageView) view.findViewById(R.id.page0_image5);
        page0Image6 = (ImageView) view.findViewById(R.id.page0_image6);
        page0Image7 = (ImageView) view.findViewById(R.id.page0_image7);

        page1Layout = (FrameLayout) view.findViewById(R.id.page1_layout);
        page1Image1 = (ImageView) view.findViewById(R.id.page1_image1);
        page1Image2 = (ImageView) view.findViewById(R.id.page1_image2);
        page1Image3 = (ImageView) view.findViewById(R.id.page1_image3);
        page1Image4 = (ImageView) view.findViewById(R.id.page1_image4);
        page1Image5 = (ImageView) view.findViewById(R.id.page1_image5);
        page1Image6 = (ImageView) view.findViewById(R.id.page1_image6);
        page1Image7 = (ImageView) view.findViewById(R.id.page1_image7);
        page1Image8 = (ImageView) view.findViewById(R.id.page1_image8);
        page1Image9 = (ImageView) view.findViewById(R.id.page1_image9);
        page1Image10 = (ImageView) view.findViewById(R.id.page1_image10);
        page1Image11 = (ImageView) view.findViewById(R.id.page1_image11);

        page2Layout = (FrameLayout) view.findViewById(R.id.page2_layout);
        page2Image1 = (ImageView) view.findViewById(R.id.page2_image1);
        page2Image2 = (ImageView) view.findViewById(R.id.page2_image2);
        page2LeftImage = (ImageView) view.findViewById(R.id.page2_left_image);
        page2RightImage = (ImageView) view.findViewById(R.id.page2_right_image);
        page2Image3 = (ImageView) view.findViewById(R.id.page2_image3);
        page2Image4 = (ImageView) view.findViewById(R.id.page2_image4);
        page2Image5 = (ImageView) view.findViewById(R.id.page2_image5);
        page2Image6 = (ImageView) view.findViewById(R.id.page2_image6);
        page2Button1 = (ImageView) view.findViewById(R.id.page2_button1);
        page2Button2 = (ImageView) view.findViewById(R.id.page2_button2);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Page timing is recorded under the name "MessageDetailFragment", with onPause ending it under
     * the same name.
     */
    @Override
    public void onResume() {
        super.onResume();
        RecordUtils.onPageStart("MessageDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        RecordUtils.onPageEnd("MessageDetailFragment");
    }
}
