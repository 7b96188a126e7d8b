/*
 * Shows the codes of a paid order, one row per code, with a label picked by the code's is_ab
 * value, the decoded password, a status message and, when present, the code value in a row that is
 * otherwise hidden. Rows are reused, but their child views are looked up again on each bind
 * instead of being cached in a tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.Code;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.utils.Validator;

import java.util.List;

public class PaiedOrderLashouquanAdapter extends BaseAdapter {
	private Context context;
	private List<Code> codes;

	public PaiedOrderLashouquanAdapter(Context context, List<Code> codes) {
		this.context = context;
		this.codes = codes;
	}

	@Override
	public int getCount() {
	    // A null list and an empty list both give zero rows.
	    return codes!=null&&codes.size()!=0?codes.size():0;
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

		if (convertView == null) {
			convertView = View
					.inflate(context, R.layout.item_paied_order_list_lashouquan, null);
		}
		
		Code code=codes.get(position);
		// A null entry leaves the row as it was inflated or last bound.
		if(code!=null){
		 TextView txtv_welrolioPassword = (TextView) convertView
	                .findViewById(R.id.txt_lashoupassword);
		 TextView txtv_lashpayPassword = (TextView) convertView
	                .findViewById(R.id.txt_lashpaypassword);
		 TextView txtv_lashpayState = (TextView) convertView
	                .findViewById(R.id.txt_lashpaystate);
		    TextView txtv_lashphone= (TextView) convertView
                    .findViewById(R.id.txt_lashphone);
		 LinearLayout lin_paylashouphoneNumber = (LinearLayout) convertView
                 .findViewById(R.id.lin_paylashouphoneNumber);
		 
		 // is_ab "0" gives the plain password label, while "1" and "2" give the A and B labels;
		 // any other value leaves the label text untouched.
		 if("0".equals(code.getIs_ab())){
		     txtv_welrolioPassword.setText("消费密码：");
		 }else if("1".equals(code.getIs_ab())){
		     txtv_welrolioPassword.setText("消费密码A：");
		 }else if("2".equals(code.getIs_ab())){
		     txtv_welrolioPassword.setText("消费密码B：");
		 }
		 
		 // The password is decoded with Validator.decodeSafeSign only when non-empty; an empty one
		 // clears the text so a recycled row does not keep an earlier password.
		 if(!TextUtils.isEmpty(code.getPassword())){
             txtv_lashpayPassword.setText(Tools.notShowEmptyCharacter(Validator.decodeSafeSign(code.getPassword())));
         }else{
             txtv_lashpayPassword.setText("");
         }
		 txtv_lashpayState.setText(Tools.notShowEmptyCharacter(code.getStatus_msg()));
		 // The lin_paylashouphoneNumber row is shown only for a non-empty code, and txt_lashphone
		 // then gets that code.
		 if(TextUtils.isEmpty(code.getCode())){
		     lin_paylashouphoneNumber.setVisibility(View.GONE);
		 }else{
		     lin_paylashouphoneNumber.setVisibility(View.VISIBLE);
		     txtv_lashphone.setText(Tools.notShowEmptyCharacter(code.getCode()));
		 }
		}
		return convertView;
	}

}
