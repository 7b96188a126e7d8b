/*
 * Shows film comments, each with the author name, a star rating, a time and the comment text,
 * optionally under a header view at position 0. When a header exists, every comment index is
 * shifted by one in getCount, getItem and getView. update swaps the inflater, header and list
 * together and then redraws.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.FilmComment;

import java.util.ArrayList;
import java.util.List;

public class FilmCommentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<FilmComment> comments = new ArrayList<FilmComment>();
    private View headerView;

    public FilmCommentAdapter(Context context, View headView, List<FilmComment> comments) {
        inflater = LayoutInflater.from(context);
        this.headerView = headView;
        this.comments = comments;
    }

    public final void update(Context context, View headView, List<FilmComment> comments) {
        inflater = LayoutInflater.from(context);
        this.headerView = headView;
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int commentCount = this.comments == null ? 0 : this.comments.size();
        // The header adds one row: 5 comments with a header give 6 rows, and position 3 maps to
        // comment index 2.
        return this.headerView != null ? commentCount + 1 : commentCount;
    }

    @Override
    public Object getItem(int position) {
        return headerView != null ? (position == 0 ? null : this.comments.get(position - 1)) : this.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header is returned as given, without binding any comment data.
        if (position == 0 && headerView != null) {
            return headerView;
        }
        
        RatingViewHolder holder = null;
        // When the header's tag reads "headerView", any recycled view is dropped and a new row is
        // inflated. With such a header, comment rows are never reused and a passed-in view is
        // never cast to RatingViewHolder.
        if(convertView != null && headerView != null && "headerView".equals(headerView.getTag().toString())){
            convertView = null;
        }
        
        if (convertView == null) {
            holder = new RatingViewHolder();
            convertView = inflater.inflate(R.layout.listitem_ratingbar, null);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.text_name);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);
            holder.infoView = (TextView) convertView.findViewById(R.id.text_light);
            holder.titleView = (TextView) convertView.findViewById(R.id.text_content);
            convertView.setTag(holder);
        } else {
            holder = (RatingViewHolder) convertView.getTag();
        }

        FilmComment comment = (FilmComment) getItem(position);
        if (comment != null) {
            holder.subtitleView.setText(comment.getName());
            String grade = comment.getGrade();//评分
            // Grades are halved for the bar, so "8" gives 4 stars and "7" gives 3.5. A grade that
            // is not a number makes parseFloat throw NumberFormatException.
            float estimate = Float.parseFloat(grade);
            holder.ratingBar.setRating(estimate/2.0f);
            holder.infoView.setText(comment.getComment_time());
            holder.titleView.setText(comment.getComment());
        }
        return convertView;
    }
}
