/*
 * Opens the destination of a tapped banner in the game list. The banner's advert_id is stored on
 * the fragment, and the numeric advert_type picks the target. The targets are goods detail, the
 * special list, a web page, the shake screen or login, or HTML loaded inside the fragment. Nothing
 * happens when the item is null or when the id or type is empty. Type values other than those
 * handled are ignored.
 */
package com.welrolio.movies.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.activity.BannerWebviewActivity;
import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.activity.WelroLioSpecialListActivity;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.ShakeActivity;
import com.welrolio.movies.entity.GameBanner;
import com.welrolio.movies.utils.RecordUtils;

/**
 * 栏目Banner点击实现类
 */

final class GameListBannerClickListener
  implements AdapterView.OnItemClickListener
{
    private GameListFragment fragment;

    GameListBannerClickListener(GameListFragment fragment)
    {
    this.fragment = fragment;
    }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
      Object item = parent.getAdapter().getItem(position);

      if (item != null) {

          RecordUtils.onEvent(fragment.getActivity(), "M_Act_All");
          GameBanner banner = (GameBanner)item;
          // advertId is written to the fragment before the emptiness check, so it changes even
          // when the tap leads nowhere.
          fragment.advertId = banner.getAdvert_id();
          String advert_type = banner.getAdvert_type();
          if ((!TextUtils.isEmpty(fragment.advertId)) && (!TextUtils.isEmpty(advert_type))) {

              // The type must be a decimal integer string. Any other text makes Integer.valueOf
              // throw NumberFormatException out of the click handler.
              int i = Integer.valueOf(advert_type);

              Intent intent = new Intent();

              if (i == 1) {
                  intent = new Intent(fragment.getActivity(), GoodsDetailActivity.class);
                  intent.putExtra("goods_id", banner.getContent());
                  intent.putExtra("product",banner.getTitle());
                  intent.putExtra("fr","banner");
                  intent.putExtra("bid",banner.getAdvert_id());
                  fragment.getActivity().startActivity(intent);
              } else if ((i == 3) || (i == 2)) {
                  intent = new Intent(fragment.getActivity(), WelroLioSpecialListActivity.class);
                  intent.putExtra("advert_id", fragment.advertId);
                  fragment.getActivity().startActivity(intent);
              } else if (i == 4) {
                  intent = new Intent(fragment.getActivity(), BannerWebviewActivity.class);
                  intent.putExtra("banner_url", banner.getContent());
                  intent.putExtra("title", banner.getTitle());
                  fragment.getActivity().startActivity(intent);
              } else if (i == 7) {//摇一摇
                  // For this type the banner content, not advert_id, becomes the id handed on, and
                  // it overwrites the fragment's advertId.
                  fragment.advertId = banner.getContent();

                  // Without a user id in the session, the login screen opens instead, and its
                  // result comes back to the fragment under request code 30002.
                  if (!TextUtils.isEmpty(fragment.session.getUserId())) {
                      intent = new Intent(fragment.getActivity(), ShakeActivity.class);
                      intent.putExtra("advert_id", fragment.advertId);
                      fragment.getActivity().startActivity(intent);
                  } else {
                      intent = new Intent(fragment.getActivity(), LoginActivity.class);
                      fragment.startActivityForResult(intent, 30002);
                  }
              } else if (i == 8) {
                  if (!TextUtils.isEmpty(banner.getContent())) {
                      // Type 8 stays on this screen. The content is loaded as HTML and the title
                      // is kept in pendingTitle, each only when non-empty.
                      fragment.loadActivitiesHtml(banner.getContent());
                  }
                  if (!TextUtils.isEmpty(banner.getTitle())) {
                      fragment.pendingTitle = banner.getTitle();
                  }
              }
          }
      }
  }
}
