/*
 * Lists bound users with a checked or unchecked icon beside each name, for picking one user.
 * selectUser clears the check on every other user in the list, stores the given user object in
 * place of its match, and redraws. getView reads each user's check flag to choose the icon.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.SinaUser;

import java.util.ArrayList;

public class SinaLoginAdapter
  extends BaseAdapter
{
  private Context context;
  /**
   * Starts empty so getCount works with the no-argument constructor; the two-argument constructor
   * replaces it with the caller's list, which selectUser then edits in place.
   */
  private ArrayList<SinaUser> users = new ArrayList();
  
  public SinaLoginAdapter() {}
  
  public SinaLoginAdapter(Context context, ArrayList<SinaUser> users)
  {
    this.context = context;
    this.users = users;
  }
  
  // Unchecks every other user and replaces the matching entry with the given one.
  public final void selectUser(SinaUser user)
  {
    // Holds the index of the entry whose user ID matches; the given object replaces that entry, so
    // the caller's instance and its check state become the list's.
    int i = 0;
    for (int j = 0; j < this.users.size(); j++)
    {
      if (this.users.get(j).getUserID().equals(user.getUserID())) {
        i = j;
      } else {
        this.users.get(j).setCheck(false);
      }
    }
    // Replacement comes after the loop, so the other users are already unchecked when the redraw
    // is requested.
    this.users.set(i, user);
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount()
  {
    return this.users.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return this.users.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ImageTitleHolder holder;
    if (convertView == null)
    {
      holder = new ImageTitleHolder();
      convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_usercenter_binding_listitem, null);
      holder.imageView = ((ImageView) convertView.findViewById(R.id.activity_usercenter_binding_listitem_item_select));
      holder.titleView = ((TextView) convertView.findViewById(R.id.activity_usercenter_binding_listitem_item_title));
      
      convertView.setTag(holder);
    }
    else
    {
      holder = (ImageTitleHolder)convertView.getTag();
    }
    SinaUser user = this.users.get(position);
    
    // Both branches set an icon, so a recycled row never keeps an earlier user's check state.
    if (user.isCheck()) {
      holder.imageView.setImageResource(R.drawable.icn_check);
    } else {
      holder.imageView.setImageResource(R.drawable.icn_uncheck);
    }
    holder.titleView.setText(user.getUserName());
    return convertView;
  }
}
