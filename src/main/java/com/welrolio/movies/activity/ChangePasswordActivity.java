/*
 * Lets a signed-in user change the login password. Three password fields, each with a clear
 * button, feed validity flags that decide whether the submit button is enabled. Submit checks the
 * fields in order, then calls AppApi.updatePassword with the session token. A lazily created
 * progress dialog is shown for the request and dismissed in both onSuccess and onError. On the
 * success code the returned user's token replaces the session token. The screen finishes whether
 * the server accepted or rejected the change.
 */
package com.welrolio.movies.activity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.Response;
import com.welrolio.movies.entity.User;
import com.welrolio.movies.utils.CommonUtils;
import com.welrolio.movies.utils.RecordUtils;

/**
 * Acts as its own click listener for the back, clear and submit buttons, and as the
 * ApiRequestListener for the UPDATE_PWD_JSON request.
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {
    
    private TextView titleText;
    private ImageView backButton;
    private EditText originalPassword;
    private EditText newPassword;
    private EditText confirmPassword;
    private Button submitButton;
    
    /**
     * updateValidity shows each clear button when its field's flag is false and hides it when the
     * flag is true; onClick also hides it after blanking the field.
     */
    ImageView clearOriginalButton;
    ImageView clearNewButton;
    ImageView clearConfirmButton;
    
    /**
     * All three flags start true, so submit stays disabled until every flag has been set false
     * through updateValidity. Index 0 maps to secondValid, 1 to firstValid and 2 to thirdValid.
     */
    private boolean firstValid =true;
    private boolean secondValid =true;
    private boolean thirdValid =true;
    
    /**
     * Null until the first submit; the dialog is then created once and reused for later submits.
     */
    private ProgressDialog pProgressDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_changepwd);
        
        // The session supplies the token at submit time and receives the new token on success.
        mSession = Session.getInstance(this);
        
        titleText = (TextView) findViewById(R.id.title_textview);
        backButton = (ImageView) findViewById(R.id.back_btn);
        originalPassword = (EditText) findViewById(R.id.original_password);
        newPassword = (EditText) findViewById(R.id.new_password);
        confirmPassword = (EditText) findViewById(R.id.confirm_password);
        submitButton = (Button) findViewById(R.id.btn_submit);
        clearOriginalButton = (ImageView) findViewById(R.id.iv_delete_original_btn);
        clearNewButton = (ImageView) findViewById(R.id.iv_delete_new_btn);
        clearConfirmButton = (ImageView) findViewById(R.id.iv_delete_confirm_btn);
        
        
        titleText.setText("修改登录密码");
        titleText.setTextColor(getResources().getColor(R.color.color_info));
        
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.icon_back);
        
        // Stays disabled until updateValidity finds all three flags false.
        submitButton.setEnabled(false);
        
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The original-password field is paired with the Second watcher and the new-password field
        // with the First one; keep this pairing in step with updateValidity's index mapping when
        // changing either.
        originalPassword.addTextChangedListener(new ChangePasswordSecondWatcher(this));
        newPassword.addTextChangedListener(new ChangePasswordFirstWatcher(this));
        confirmPassword.addTextChangedListener(new ChangePasswordThirdWatcher(this));
        clearOriginalButton.setOnClickListener(this);
        clearNewButton.setOnClickListener(this);
        clearConfirmButton.setOnClickListener(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // The page end is recorded on pause and the page start on resume, so each visible period
        // is bracketed.
        RecordUtils.onPageEndAndPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStartAndResume(this);
    }

    /**
     * Swallows the IllegalArgumentException that Android throws when the dialog's window is no
     * longer attached to the window manager.
     */
    private void dismissProgress() {
        try {
            pProgressDialog.dismiss();
        } catch (IllegalArgumentException e) {

        }
    }
    
    /**
     * Shakes the view with the given id, which is the row around the failing field, using the
     * shake_x animation, and shows the message as a long toast.
     */
    private void shakeAndToast(int rid, String message) {
        Animation shakeAn = AnimationUtils.loadAnimation(ChangePasswordActivity.this, R.anim.shake_x);
        findViewById(rid).startAnimation(shakeAn);
        Toast.makeText(ChangePasswordActivity.this, message, Toast.LENGTH_LONG).show();

    }
    
    /**
     * Records one field's flag, toggles that field's clear button if one is given, then recomputes
     * submit, which is enabled only when all three flags are false. Example: with second=false,
     * first=false and third=true, submit stays disabled; setting index 2 to false then enables it.
     * An index outside 0..2 changes no flag but still recomputes the button.
     */
    protected final void updateValidity(boolean valid, int number, View mClearButton) {
        switch (number) {
            case 0:
                secondValid = valid;
                break;
            case 1:
                firstValid = valid;
                break;
            case 2:
                thirdValid = valid;
                break;
        }
        // A null button skips only the visibility change; the submit state is still recomputed.
        if (mClearButton!=null)
        {
            mClearButton.setVisibility(valid ? View.GONE : View.VISIBLE);
        }
        
        if (!secondValid && !firstValid && !thirdValid) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.iv_delete_original_btn:
                // Setting the text also fires the field's TextWatcher; the clear button is hidden
                // here directly either way.
                originalPassword.setText("");
                clearOriginalButton.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_new_btn:
                newPassword.setText("");
                clearNewButton.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_confirm_btn:
                confirmPassword.setText("");
                clearConfirmButton.setVisibility(View.GONE);
                break;
            case R.id.btn_submit:
                // The event is recorded before any check, so every tap is counted, including taps
                // without network or with invalid input.
                RecordUtils.onEvent(this, "user_modify_pwd_confirm");
                if (!CommonUtils.isNetworkAvailable(this)) {
                    ShowMessage.show(this, getString(R.string.net_work_notcool));
                } else {
                    // Checks run in order: original, new, confirm, then the new-versus-confirm
                    // match. The first failure shakes that field's row, shows a toast and returns
                    // before any dialog or request.
                    if (originalPassword.getText().toString() != null && !"".equals(originalPassword.getText().toString())) {
                        if (newPassword.getText().toString() != null && !"".equals(newPassword.getText().toString())) {
                            if (confirmPassword.getText().toString() != null && !"".equals(confirmPassword.getText().toString())) {
                                if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                                    shakeAndToast(R.id.view_confirm_pwd, "两次输入密码不一致");
                                    return;
                                }
                            } else {
                                shakeAndToast(R.id.view_confirm_pwd, "确认新密码不能为空");
                                return;
                            }
                        } else {
                            shakeAndToast(R.id.view_new_pwd, "新密码不能为空");
                            return;
                        }
                    } else {
                        shakeAndToast(R.id.view_original_pwd, "原密码不能为空");
                        return;
                    }
                   
                    if (pProgressDialog == null) {
                        ProgressDialog progressDialog = new ProgressDialog(this);
                        progressDialog.setMessage("正在修改密码,"+getString(R.string.loading_wait)
                                );
                        progressDialog.setIndeterminate(true);
                        // Cancelable, so the user can dismiss the dialog while the request is
                        // still running.
                        progressDialog.setCancelable(true);
                        pProgressDialog = progressDialog;
                    }
                    pProgressDialog.show();
                    
                    // Both passwords are sent trimmed, together with the session's current token.
                    // The reply arrives in onSuccess or onError under UPDATE_PWD_JSON.
                    AppApi.updatePassword(this, this, mSession.getToken(), originalPassword.getText().toString().trim(), newPassword.getText()
                    .toString().trim());
                }
                break;
        }
    }

    @Override
    public void onSuccess(Action action, Object data) {
        switch (action) {
            case UPDATE_PWD_JSON:
                dismissProgress();
                if (data instanceof Response) {
                    Response response = (Response) data;
                    // "10000" is treated as the success code; any other code shows the server's
                    // message instead.
                    if (response.getRet().equals("10000")) {
                        Toast.makeText(this, "修改登录密码成功", Toast.LENGTH_SHORT).show();
                        // A User result's token replaces the session token so later requests use
                        // it; any other result type leaves the old token in place.
                        Object obj = response.getResult();
                        if(obj instanceof User){
                            User user = (User) obj;
                            mSession.setToken(user.getToken());
                        }
                    } else {
                        Toast.makeText(this, response.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both success and server rejection, so the screen closes either
                    // way. If data is not a Response, the dialog is dismissed but the screen stays
                    // open.
                    AppUtils.hideSoftInput(this);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onError(Action action, Object data) {
        // Dismissed before the action check, so a failure of any action closes the dialog.
        dismissProgress();
        switch (action) {
            case UPDATE_PWD_JSON:
                // Only a ResponseErrorMessage payload produces a message; any other payload closes
                // the dialog silently.
                if (data instanceof ResponseErrorMessage) {
                    ResponseErrorMessage mResponseErrorMessage = (ResponseErrorMessage) data;
                    if (mResponseErrorMessage != null) {
                        mResponseErrorMessage.getCode();
                        ShowMessage.show(mContext, mResponseErrorMessage.getMessage());
                    }
                }
                break;
        }
    }
}
