/*
 * Supplies the pages of a cover-flow carousel of HomeFilm entries. The film list is a filtered
 * copy made by filterFilms from both the constructor and setFilms, and each page's layout and
 * bound fields depend on the film's type under the current keepFirstItem flag. getView builds
 * pages inside FancyCoverFlowItemWrapper, caches them through soft references keyed by film id and
 * type, and records each wrapper's type weakly so a recycled view is reused only for a film of the
 * same type. Posters are sized from the screen width in the constructor and loaded through
 * PictureUtils.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.DensityUtil;
import com.melnodex.utils.LogUtils;
import com.melnodex.widget.coverflower.FancyCoverFlow;
import com.melnodex.widget.coverflower.FancyCoverFlowItemWrapper;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.HomeFilm;
import com.welrolio.movies.utils.BitmapDisplayConfigUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.Tools;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 首页
 *
 */
public class HomeFancyCoverFlowAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private HashMap<Object, View> viewMaps = new HashMap<Object, View>();
    /**
     * The adapter's own copy; filterFilms clears and refills it, so lists passed in are not
     * modified here.
     */
    private List<HomeFilm> films = new ArrayList<HomeFilm>();
    private int screenWidth;
    private int itemWidth, itemHeight;
    private FancyCoverFlow.LayoutParams layoutParams;
    private PictureUtils pictureUtils;
    /**
     * Wrappers keyed by film id followed by type; soft references let memory pressure drop them,
     * after which getView builds the page again.
     */
    private HashMap<String, SoftReference<FancyCoverFlowItemWrapper>> wrapperCache
            = new HashMap<String, SoftReference<FancyCoverFlowItemWrapper>>();
    /**
     * Type each wrapper was built for; weak keys let entries go once a wrapper view is no longer
     * reachable.
     */
    private WeakHashMap<View, Integer> wrapperTypes = new WeakHashMap<View, Integer>();

    Context context;

    private BitmapDisplayConfig displayConfig;

    // 是否保留第一个条目
    private boolean keepFirstItem;
    /**
     *
     * @param mContext
     * @param dataSet 数据集
     */
    public HomeFancyCoverFlowAdapter(Context mContext,List<HomeFilm> dataSet,PictureUtils pictureUtils){
        this.inflater = LayoutInflater.from(mContext);
        // Runs before keepFirstItem is assigned, so this first filtering uses false and drops a
        // leading status "2" film.
        filterFilms(dataSet);

        this.pictureUtils = pictureUtils;
        // 获取屏幕尺寸
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // 计算imageView的宽高
        itemWidth = screenWidth * 3/4;
        // Posters are three quarters of the screen wide with height width / 0.718: a
        // 1080-pixel-wide screen gives 810 by 1128.
        itemHeight = (int) (itemWidth / 0.718f);

        layoutParams = new FancyCoverFlow.LayoutParams(itemWidth, itemHeight);

        context = mContext;

        displayConfig = BitmapDisplayConfigUtils.getDefaultBitmapDisplayConfig(mContext);
        displayConfig.setLoadingDrawable(mContext.getResources().getDrawable(R.drawable.addimg_loading4));
        displayConfig.setLoadFailedDrawable(mContext.getResources().getDrawable(R.drawable.addimg_loading4));
    }

    /**
     * 过滤一堆废的
     * @param filmList
     */
    private void filterFilms(List<HomeFilm> filmList) {
        // A null list leaves the current films untouched.
        if(filmList != null) {
            // Copy first, then trim: only the last entry is checked for status "-1" and only the
            // first for status "2", so each filter removes at most one film per call.
            films.clear();
            films.addAll(filmList);
            // 去掉状态为 -1 的最后一项
            if(films.size() > 0 && "-1".equals(films.get(films.size() - 1).getStatus())) {
                films.remove(films.size() - 1);
            }
            // 如果不需要保留第一个电影
            if(!keepFirstItem && films.size() > 0 && "2".equals(films.get(0).getStatus())) {
                films.remove(0);
            }
        }
    }

    public final HomeFilm getFilm(int position) {
        // Null only when there are no films; an out-of-range position throws from List.get.
        return films == null || films.size() == 0 ? null : films.get(position);
    }

    /**
     * 设置电影数据
     * @param filmList
     */
    public final void setFilms(List<HomeFilm> filmList, boolean keepFirstItem) {
        // Stored before filtering because both filterFilms and getType read the flag.
        this.keepFirstItem = keepFirstItem;
        filterFilms(filmList);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return films == null || films.size() == 0 ? 0 : films.size();
    }

    @Override
    public Object getItem(int position) {
        return getFilm(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FancyCoverFlowItemWrapper wrapper = null;
        FilmRatingViewHolder holder = null;
        HomeFilm film = films.get(position);
        // A recycled view is kept only when its recorded type equals this film's type; otherwise a
        // cached or new wrapper is used.
        if(convertView == null || !Integer.valueOf(film.getType(keepFirstItem)).equals(wrapperTypes.get(convertView))) {
            SoftReference<FancyCoverFlowItemWrapper> wrapperReference = wrapperCache.get(film.getFilmId() + "" + film.getType(keepFirstItem));
            if(wrapperReference != null) {
                wrapper = wrapperReference.get();
                // The soft reference may already be cleared, leaving wrapper null and forcing a
                // rebuild below.
                holder = wrapper != null ? (FilmRatingViewHolder) wrapper.getTag() : null;
            }

            if(wrapper == null) {
                holder = new FilmRatingViewHolder();

                wrapper = new FancyCoverFlowItemWrapper(parent.getContext());
                wrapper.setTag(holder);

                View view = null;
                // The film type must be 1 to 4; types 2 and 3 share the lastmovie layout, and any
                // other value leaves view null.
                switch (films.get(position).getType(keepFirstItem)) {
                    case 1:
                        view = inflater.inflate(R.layout.homeplaying, null);
                        break;
                    case 2:
                        view = inflater.inflate(R.layout.lastmovie, null);
                        break;
                    case 3:
                        view = inflater.inflate(R.layout.lastmovie, null);
                        break;
                    case 4:
                        view = inflater.inflate(R.layout.detailitem, null);
                        break;
                }
                // The poster gets the computed item size, and the page gets the shared cover-flow
                // layout params, which the wrapper then copies.
                ImageView filmPoster = (ImageView) view.findViewById(R.id.filmPoster);
                ViewGroup.LayoutParams layoutParams = filmPoster.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
                filmPoster.setLayoutParams(layoutParams);
                view.setLayoutParams(this.layoutParams);
                wrapper.addView(view);
                wrapper.setLayoutParams(view.getLayoutParams());

                holder.posterView = (ImageView) view.findViewById(R.id.filmPoster);
                holder.titleView = (TextView) view.findViewById(R.id.txt_playingname);
                view.findViewById(R.id.ratingLayout);
                holder.ratingBar = (RatingBar) view.findViewById(R.id.rb_detail);
                holder.scoreView = (TextView) view.findViewById(R.id.scoreView);
                holder.gradeView = (TextView) view.findViewById(R.id.tv_detail);
                holder.buyButton = (Button) view.findViewById(R.id.btn_buytickets);
                holder.infoView = (TextView) view.findViewById(R.id.tv_playingtime);
                // Both maps are filled only when a wrapper is newly built.
                wrapperCache.put(film.getFilmId() + "" + film.getType(keepFirstItem), new SoftReference<FancyCoverFlowItemWrapper>(wrapper));
                wrapperTypes.put(wrapper, film.getType(keepFirstItem));
            }
        } else {
            wrapper = (FancyCoverFlowItemWrapper) convertView;
            holder = (FilmRatingViewHolder) wrapper.getTag();
        }

        // The poster is loaded on every bind, whether the wrapper is new, cached or recycled.
        pictureUtils.display(holder.posterView, film.getImg_big(), displayConfig);

        switch (film.getType(keepFirstItem)){
            case 1:
                holder.titleView.setText(film.getFilmName()+"");
                // The score text prefers the short brief, falls back to the brief, and is hidden
                // when Tools.isNull holds for both.
                if(!Tools.isNull(film.getShort_brief())){
                    holder.scoreView.setVisibility(View.VISIBLE);
                    holder.scoreView.setText(film.getShort_brief()+"");
                }else if(!Tools.isNull(film.getBrief())){
                    holder.scoreView.setVisibility(View.VISIBLE);
                    holder.scoreView.setText(film.getBrief()+"");
                }else {
                    holder.scoreView.setVisibility(View.GONE);
                }
                try {
                    // A grade of "0" counts as none. With a grade, the rating bar takes its
                    // content width and an 8dp right margin; without one, it shrinks to width 1
                    // with a -1 margin and the text reads 暂无评分 (no rating yet). Exceptions here,
                    // such as a failed layout-params cast, are only logged so the rest of the page
                    // still binds.
                    if (!Tools.isNull(film.getGrade()) && !"0".equals(film.getGrade())) {
                        LogUtils.logInfo("holder.scoreTv=="+holder.gradeView);
                        LogUtils.logInfo("film=="+film);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ratingBar.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.rightMargin = DensityUtil.dipToPx(context, 8.0f);
                        holder.gradeView.setText(film.getGrade() + "");
                        holder.ratingBar.setRating(Tools.formatFilmStart(film.getGrade()));
                        holder.ratingBar.setOnTouchListener(new NoOpTouchListener());
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ratingBar.getLayoutParams();
                        layoutParams.width = 1;
                        layoutParams.rightMargin = -1;
                        holder.gradeView.setText("暂无评分");
                    }
                } catch (Exception e) {
                    LogUtils.logError("holder.rb  " + e.toString());
                }
                // 买票点击事件
                holder.buyButton.setVisibility(View.VISIBLE);
                holder.buyButton.setText(R.string.buy_ticket);
                // A new listener holding the adapter and this film is set on each bind.
                holder.buyButton.setOnClickListener(new HomeFilmTicketClickListener(this, film));
                break;
            case 2:
                // 点击事件
                holder.buyButton.setVisibility(View.VISIBLE);
                holder.buyButton.setText(R.string.film_detail);
                holder.buyButton.setOnClickListener(new HomeFilmDetailClickListener(this, film));
                // 上映时间
                holder.infoView.setText(film.getReleaseDate()+"上映");
                // 影片描述信息
                holder.scoreView.setText(film.getShort_brief()+"");
                holder.titleView.setText(film.getFilmName()+"");
                break;
            case 3:
                holder.titleView.setText(film.getFilmName()+"");
                // 上映时间
                holder.infoView.setText(film.getReleaseDate()+"上映");
                holder.scoreView.setText(film.getShort_brief()+"");
                // INVISIBLE keeps the button's space in the layout.
                holder.buyButton.setVisibility(View.INVISIBLE);
                break;
            case 4:
                holder.titleView.setText(film.getTitle()+"");
                // Shows the first ten characters of the update time; a shorter string makes
                // substring throw StringIndexOutOfBoundsException.
                holder.scoreView.setText(film.getUpdate_time().substring(0,10) + "");
                break;
            default:
                break;
        }

        return wrapper;
    }
}
