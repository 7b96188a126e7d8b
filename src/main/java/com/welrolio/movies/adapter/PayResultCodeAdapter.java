/*
 * Lists payment-result codes, labelling each row with a two-digit index when there is more than
 * one code and showing the decoded password in groups of four characters. Rows reuse a
 * TextPairViewHolder stored in the view tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.CodeBean;
import com.welrolio.movies.utils.Validator;

import java.util.List;

public class PayResultCodeAdapter extends BaseAdapter {
    private Context context;
    private List<CodeBean> codes;
    public PayResultCodeAdapter(Context context, List<CodeBean> codes) {
        this.context = context;
        this.codes = codes;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        TextPairViewHolder holder = null;
        
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pay_result_code, null);
            holder = new TextPairViewHolder();
            
            holder.titleView = (TextView) convertView.findViewById(R.id.code_undone_pay_password_num);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.code_undone_pay_password);
            convertView.setTag(holder);
        } else {
            holder = (TextPairViewHolder) convertView.getTag();
        }
        CodeBean item = codes.get(position);
        String num = (position + 1) + "";
        // With several codes the index is zero-padded, so position 0 gives "01" and position 9
        // gives "10"; a single code gets no number.
        num=getCount()>1?((position + 1) < 10 ? "0" : "")+(position + 1) + "":"";
        
       // The decoded value's length drives the grouping, so Validator.decodeSafeSign must return a
       // non-null string here.
       String pwd=Validator.decodeSafeSign(item.getPwd());
       StringBuilder builder=new StringBuilder();
       int length=pwd.length();
       int value=4;
       int sum=0;
       int ys=0;
       int sxx=0;//整个
       int xx=0;//余下
       // A password of four characters or fewer is shown unchanged.
       if(length>4){
           ys=(length%value);
           // Length 8 has remainder 0: the loop appends "abcd " and stops at index 4, then the
           // tail gives "abcd efgh" with no trailing space. Length 10 has remainder 2: whole
           // groups up to index 8 give "abcd efgh ", then the last two characters give "abcd efgh
           // ij".
           if(ys==0){
               while(sxx<(length-value)){
                   builder.append(pwd.substring(sxx, sxx+value)+" ");
                   sxx+=value;
               }
               builder.append(pwd.substring(sxx, length));
               
           }else{
               sum=(length-ys);
               while(xx<sum){
               builder.append(pwd.substring(xx, xx+value)+" ");
                   xx+=value;
               }
               builder.append(pwd.substring(sum, pwd.length()));
           }
           pwd=builder.toString();
       }
       holder.titleView.setText("消费密码" + num + ":  ");
        holder.subtitleView.setText(pwd);
        return convertView;
    }

}
