/*
 * Handles taps on message center rows. In edit mode a tap toggles the row's selection in the
 * adapter. Otherwise the letter's custom field, a pipe-separated string whose first part is a type
 * code, chooses which detail screen to open and which extra to pass. After that the letter is
 * marked read in readStates and the list is redrawn.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.LetterList;

final class MessageItemClickListener implements AdapterView.OnItemClickListener {
    private MessageCenterActivity activity;

    MessageItemClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.adapter.editMode) {
            // The adapter index is one less than the list position, so tapping position 3 toggles
            // item 2.
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            // In edit mode a tap toggles the row's selection. The checkbox, checkedStates and
            // selectedList must change together.
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                activity.adapter.checkedStates.put(position - 1, false);
                activity.adapter.selectedList.remove(activity.adapter.getItems().get(position - 1));
            } else {
                checkBox.setChecked(true);
                activity.adapter.checkedStates.put(position - 1, true);
                activity.adapter.selectedList.add(activity.adapter.getItems().get(position - 1));
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            // Guards against a null or empty list and a position past its end; tapping position 5
            // needs at least 5 letters.
            if (activity.adapter.letters != null && activity.adapter.letters.size() > 0) {
                if (activity.adapter.letters.size() > position - 1) {
                    LetterList letter = activity.adapter.letters.get(position - 1);

                    String custom = letter.getCustom();
                    if (TextUtils.isEmpty(custom)) return;
                    // split takes a regex, so the pipe is escaped; '1|123' gives ['1', '123'].
                    // With fewer than two parts the tap is ignored and the letter is not marked
                    // read.
                    String[] customArray = custom.split("\\|");
                    if (customArray == null || customArray.length < 2) return;

                    // Types 1, 3 and 2 need a non-empty id and return without marking read if it
                    // is empty; types 4, 5, 7 and 6 pass customArray[1] on even when it is empty.
                    if ("1".equals(customArray[0])) {// 商品详情
                        if (TextUtils.isEmpty(customArray[1])) return;
                        Intent intent = new Intent(activity, GoodsDetailActivity.class);
                        intent.putExtra("goods_id", customArray[1]);
                        activity.startActivity(intent);
                    } else if ("3".equals(customArray[0])) {// 抽奖详情
                        if (TextUtils.isEmpty(customArray[1])) return;
                        Intent intent = new Intent(activity, LotteryDetailActivity.class);
                        intent.putExtra("goods_id", customArray[1]);
                        activity.startActivity(intent);
                    } else if ("4".equals(customArray[0])) {//验券码
                        Intent intent = new Intent(activity, TicketNumPwdListActivity.class);
                        intent.putExtra("extra_code_no", customArray[1]);
                        activity.startActivity(intent);
                    } else if ("5".equals(customArray[0])) {//查看代金券
                        Intent intent = new Intent(activity, CouponListActivity.class);
                        intent.putExtra("code_id", customArray[1]);
                        activity.startActivity(intent);
                    } else if ("2".equals(customArray[0])) {//未支付详情
                        if (TextUtils.isEmpty(customArray[1])) return;
                        Intent intent = new Intent(activity, UnpaiedOrderDetailActivity.class);
                        intent.putExtra("trade_no", customArray[1]);
                        activity.startActivity(intent);
                    } else if ("7".equals(customArray[0])) {
                        Intent intent = new Intent(activity, MyWithDrawActivity.class);
                        intent.putExtra("trade_no", customArray[1]);
                        activity.startActivity(intent);
                    } else if ("6".equals(customArray[0])) {//已购详情
                        Intent intent = new Intent(activity, PaiedOrderDetailActivity.class);
                        intent.putExtra("trade_no", customArray[1]);
                        activity.startActivity(intent);
                    } else if ("8".equals(customArray[0])) {//评价页
                        // Type 8 reads optional parts. A third part of '0' shows a message and
                        // returns; otherwise a fourth part, if present, becomes the title. For
                        // example, '8|T1|1|Popcorn' opens CommentActivity with trade_no T1 and
                        // title Popcorn, while '8|T1|0' only shows the message.
                        String title = "";
                        if (customArray.length >= 3) {
                            if ("0".equals(customArray[2])) {
                                ShowMessage.show(activity, "该订单已评价");
                                return;
                            } else {
                                if (customArray.length >= 4) {
                                    title = customArray[3];
                                }
                            }
                        }

                        Intent intent = new Intent(activity, CommentActivity.class);
                        intent.putExtra("trade_no", customArray[1]);
                        intent.putExtra("goods_type", "0");
                        intent.putExtra("product_title", title);
                        activity.startActivity(intent);
                    }
                    // Reached for any type code, even one matched by no branch above, once the
                    // two-part check passed; only the early returns skip marking the letter read.
                    activity.adapter.readStates.put(letter.getId(), "1");
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
