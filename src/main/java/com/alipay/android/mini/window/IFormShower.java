/*
 * Defines the contract for a disposable surface that hosts forms and shows titles, button rows,
 * dialogs and messages, and that reports form events to a registered listener.
 */
package com.alipay.android.mini.window;

import android.content.Intent;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.event.OnFormEventListener;

import java.util.List;

public abstract interface IFormShower extends IDispose
{
  public abstract void addForm(IUIForm form, int formType);

  public abstract void handleIntent(Intent intent);

  public abstract void reset();

  public abstract void setFormEventListener(OnFormEventListener listener);

  public abstract void setTitle(String title);

  public abstract void showButtons(String... titles);

  /**
   * Each button's text comes with the actions run when that button is chosen.
   */
  public abstract void showDialog(String title, String message, String positiveText, ActionType[] positiveActions, String negativeText, ActionType[] negativeActions);

  public abstract void showMessage(String title, String message, List buttons);
}
