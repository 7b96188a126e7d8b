/*
 * Shows one route plan as a ViewPager page. newInstance puts the plan and its index in the
 * arguments, and onCreate reads them back. onCreateView fills the plan text, distance and
 * duration. A gesture detector made in onAttach treats a single tap as a page click and reports
 * the index to the listener given to setPagerItemClickListener.
 */
package com.welrolio.movies.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.welrolio.movies.R;

import com.welrolio.movies.entity.LSPathPlan;
import com.welrolio.movies.utils.RecordUtils;

/**
 * 路线信息
 */
public class LookForRoutesWayFragment extends Fragment implements GestureDetector.OnGestureListener {


    /**
     * The plan travels as a Serializable in the arguments, so the page can be re-created from them
     * alone.
     */
    public static LookForRoutesWayFragment newInstance(LSPathPlan plan, int index) {
        LookForRoutesWayFragment fragment = new LookForRoutesWayFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("plan", plan);
        bundle.putInt("position", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TextView planView, distanceView, durationView;

    private LSPathPlan plan;

    GestureDetectorCompat gestureDetector;
    private int position; // 该Fragment处于ViewPager的第几
    private LookForRoutesWayFragment.OnPagerItemClickListener pagerItemClickListener;

    public final void setPagerItemClickListener(LookForRoutesWayFragment.OnPagerItemClickListener pagerItemClickListener) {
        this.pagerItemClickListener = pagerItemClickListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // Created before super.onAttach, with this fragment as the gesture listener whose
        // callbacks follow.
        gestureDetector = new GestureDetectorCompat(activity, this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        plan = (LSPathPlan) bundle.getSerializable("plan");
        position = bundle.getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.viewpager_item_look_for_routes, null);
        planView = (TextView) view.findViewById(R.id.routes_way_plan);
        distanceView = (TextView) view.findViewById(R.id.routes_way_distance_textview);
        durationView = (TextView) view.findViewById(R.id.routes_way_duration_textview);

        View.OnTouchListener myTouchListener = new RoutesMapTouchListener(this);
        view.setOnTouchListener(myTouchListener);

        if (plan != null) {
            // The index is shown one-based, so page 0 reads "1、" followed by the plan text.
            planView.setText(position + 1 + "、" + plan.getPlan());
            distanceView.setText("" + plan.getDistanceStr());
            durationView.setText("" + plan.getDurationStr());
        }

        return view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onPause() {
        super.onPause();
        RecordUtils.onPageEnd("LookForRoutesWayFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        RecordUtils.onPageStart("LookForRoutesWayFragment");
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // There is no null check here, so setPagerItemClickListener must be called before the user
        // can tap the page.
        pagerItemClickListener.onItemClick(position);
        return true;
    }

	public abstract interface OnPagerItemClickListener
	{
	  /**
	   * Receives the zero-based page position stored by newInstance.
	   */
	  public abstract void onItemClick(int index);
	}
}
