/*
 * Shows one row per consumption code of an order: a label chosen by code type, the decoded
 * password and, when needed, the coupon number. setCodes installs the list and redraws. Each row's
 * confirm view calls back into the hosting Context, which must implement ToConfirmBack, passing
 * the row position and its coupon number.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.Code;
import com.welrolio.movies.utils.Validator;

import java.util.ArrayList;
import java.util.List;

public class TicketPwdNumListAdapter extends BaseAdapter {

    private Context context;
    private List<Code> codes = new ArrayList<Code>();

    public TicketPwdNumListAdapter(Context context, List<Code> codes) {
        this.context = context;
        // Goes through setCodes so a null argument still leaves a non-null list for getCount.
        setCodes(codes);
    }

    public final void setCodes(List<Code> codes) {
        if (codes != null) {
            // When a different non-empty list was held, it is emptied before being dropped, which
            // also empties it for anyone else holding it; passing the same list again keeps its
            // contents.
            if ((this.codes != null) && this.codes != codes && this.codes.size() > 0) {
                this.codes.clear();
            }
            this.codes = codes;
        } else {
            // Null becomes an empty list, so getCount returns 0 instead of throwing.
            this.codes = new ArrayList<Code>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return codes.size();
    }

    @Override
    public Object getItem(int position) {
        return codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ThreeTextHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_order_pay_listitem_ticketpwd, null);
            holder = new ThreeTextHolder();
            holder.titleView = ((TextView) convertView
                    .findViewById(R.id.activity_order_pay_listitem_ticketpwd_text));
            holder.valueView = ((TextView) convertView.findViewById(R.id.activity_order_pay_listitem_ticketpwd_value));
            holder.hintView = ((TextView) convertView.findViewById(R.id.activity_order_pay_listitem_ticketpwd_hint));
            convertView.findViewById(R.id.activity_order_pay_listitem_ticketpwd_input);
            convertView.setTag(holder);
        } else {
            holder = (ThreeTextHolder) convertView.getTag();
        }
        Code code = codes.get(position);
        if (code != null) {
            // An is_ab of "1" or "2" picks the A or B label; any other value, including null, gets
            // the plain label.
            if ("1".equals(code.getIs_ab())) {
                holder.hintView.setText("消费密码A");
            } else if ("2".equals(code.getIs_ab())) {
                holder.hintView.setText("消费密码B");
            } else {
                holder.hintView.setText("消费密码:");
            }

            String pwdString = code.getPassword();
            if (!TextUtils.isEmpty(pwdString)) {
                // The decoded form, not the raw password, is shown, and its length decides whether
                // the coupon number line appears.
                String pwdSign = Validator.decodeSafeSign(pwdString);
                holder.titleView.setText(pwdSign);
                // a 12-character password needs no separate coupon number
                if (pwdSign.length() == 12) {
                    holder.valueView.setVisibility(View.GONE);
                } else {
                    holder.valueView.setVisibility(View.VISIBLE);
                    String codeCouy = code.getCode();
                    if (!TextUtils.isEmpty(codeCouy)) {
                        holder.valueView.setText("券号:    " + codeCouy);
                    } else {
                        // Without a coupon number the line still shows, with a note in place of
                        // the number.
                        holder.valueView.setText("券号:    出示密码即可消费");
                    }
                }
            } else {
                // Cleared explicitly so a recycled row does not show an earlier code's password or
                // coupon line.
                holder.titleView.setText("");
                holder.valueView.setVisibility(View.GONE);
            }
            code.getIs_confirm();
            // The row's confirm view hands the tap on to the screen, with the row and its coupon number.
            convertView.findViewById(R.id.activity_order_pay_listitem_ticketpwd_input).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ToConfirmBack) context).confirm(position, code.getCode());
                }
            });
        }

        return convertView;
    }

	/**
	 * Callback the host screen implements to receive the tapped row's position and coupon number.
	 */
	public interface ToConfirmBack {
	    void confirm(int position, String confirmString);
	}
}
