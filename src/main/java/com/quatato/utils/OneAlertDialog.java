/*
 * Builds and shows either a modal alert (title, message, a positive button and an optional cancel
 * button) or a modal loading indicator over an activity, using layouts inflated with a themed
 * inflater. Callers set the text, listeners and progress flag first and then call show, which
 * reads those fields at that moment, so later changes reach only the next show. Each show first
 * closes any dialog still held from an earlier show before replacing it. Alert dialogs route their
 * clicks and dismissal through the two nested wrappers, each of which calls its callback at most
 * once.
 */
package com.quatato.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.quatato.OneInternalProvider;
import com.quatato.R;

/**
 * @hide
 * Class for creating programmatic alerts and progress dialogs.
 */

public class OneAlertDialog {
  private Activity ownerActivity;
  private String title;
  private String message;
  private String positiveButtonName = "";
  private String negativeButtonName = "";
  private View contentView;
  private boolean isProgressDialog = false;
  private OnDialogButtonClickListener okClickListener;
  private OnDismissListener dismissListener;
  /**
   * Dialog created by the most recent show; kept so that dismiss and the next show can close it.
   */
  private AlertDialog alertDialog;

  public OneAlertDialog() {
  }

  /**
   * Empty button names are accepted: an empty positive name falls back to the platform "OK"
   * string, and an empty negative name leaves the cancel button hidden.
   */
  public OneAlertDialog(String title, String message, @NonNull String positiveButtonName,
      @NonNull String negativeButtonName) {
    this.title = title;
    this.message = message;
    this.positiveButtonName = positiveButtonName;
    this.negativeButtonName = negativeButtonName;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setTitle(String message) {
    this.title = message;
  }

  public void setOnPositiveClickListener(OnDialogButtonClickListener listener) {
    this.okClickListener = listener;
  }

  public void setOnDismissListener(OnDismissListener listener) {
    this.dismissListener = listener;
  }

  public void setProgressDialog(boolean progressDialog) {
    this.isProgressDialog = progressDialog;
  }

  /**
   * Dismisses the current alert/progress dialog if it is showing.
   */
  public void dismiss() {
    // Null before the first show; the isShowing check skips dialogs that are already closed, and
    // any exception thrown while dismissing is logged rather than rethrown.
    if (alertDialog != null && alertDialog.isShowing()) {
      try {
        alertDialog.dismiss();
      } catch (Exception ex) {
        QuatatoLogger.errorLog(ex);
      }
    }
  }

  public void show(Activity ownerActivity) {
    this.ownerActivity = ownerActivity;

    // Progress dialogs use the loading layout and ignore the title, message, button names and both
    // listeners.
    if (isProgressDialog) {
      contentView =
          ThemingUtil.getOneThemedLayoutInflater(ownerActivity).inflate(R.layout.th_layout_dialog_loading, null);

      //On API level 22 and below the progress indicator is tinted manually from the theme attribute.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
        // Black is the fallback tint, kept when the theme attribute does not resolve or when
        // resolving it throws.
        int tintColor = ownerActivity.getResources().getColor(android.R.color.black);

        try {
          TypedValue typedValue = new TypedValue();
          if (ThemingUtil.getThemedContext(ownerActivity)
              .getTheme()
              .resolveAttribute(R.attr.thProgressBarIndicatorColor, typedValue, true)) {
            tintColor = typedValue.data;
          }
        } catch (Exception e) {
          QuatatoLogger.errorLog(e);
          QuatatoLogger.errorLog("Could not apply dialog indeterminate tint.");
        }

        android.widget.ProgressBar progressBar =
            (android.widget.ProgressBar) this.contentView.findViewById(R.id.oneres_loading_dialog_progress_bar);
        // SRC_IN replaces the drawable's colors with tintColor while keeping its shape and
        // transparency.
        progressBar.getIndeterminateDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
      }
    } else {
      contentView =
          ThemingUtil.getOneThemedLayoutInflater(ownerActivity).inflate(R.layout.th_layout_dialog_alert, null);

      ((AppCompatTextView) contentView.findViewById(R.id.dialog_title)).setText(this.title);
      ((AppCompatTextView) contentView.findViewById(R.id.dialog_message)).setText(this.message);
      // The positive button is made visible explicitly, and its label falls back to the platform
      // "OK" string when positiveButtonName is "".
      contentView.findViewById(R.id.btn_positive).setVisibility(View.VISIBLE);
      ((AppCompatButton) contentView.findViewById(R.id.btn_positive)).setText(
          positiveButtonName.equals("") ? ownerActivity.getString(android.R.string.ok) : positiveButtonName);
    }

    AlertDialog.Builder builder =
        new AlertDialog.Builder(ThemingUtil.getThemedContext(ownerActivity), R.style.QuatatoAlert);
    // Back presses do not cancel the dialog, so it closes only through its buttons or a call to
    // dismiss().
    builder.setCancelable(false);

    builder.setView(this.contentView);
    // Closes the dialog left from a previous show before the field is overwritten, so that dialog
    // is not left on screen with no reference to it.
    dismiss();
    alertDialog = builder.create();

    if (!isProgressDialog) {
      // Only alerts get the dismiss wrapper, so the dismiss listener and the alertHide call never
      // run for progress dialogs.
      alertDialog.setOnDismissListener(new DismissListener(dismissListener));
      // Listeners are attached to views inside the custom layout, not through the builder's button
      // API, so each click handler dismisses the dialog itself.
      contentView.findViewById(R.id.btn_positive).setOnClickListener(new PositiveClickListener(alertDialog, okClickListener));
      if (!negativeButtonName.isEmpty()) {
        contentView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        ((AppCompatTextView) contentView.findViewById(R.id.btn_cancel)).setText(negativeButtonName);
        // The cancel button reuses PositiveClickListener with a null callback, so it only
        // dismisses the dialog, which still triggers the dismiss wrapper.
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new PositiveClickListener(alertDialog, null));
      }
    }

    // Without a window, show returns at this point, leaving alertDialog set but never displayed.
    if (alertDialog.getWindow() == null) {
      return;
    }

    // A finishing activity gets no dialog, and alertShow is called only when an alert is actually
    // shown, pairing with alertHide in the dismiss wrapper.
    if (!ownerActivity.isFinishing()) {
      alertDialog.show();

      if (!isProgressDialog &&
          OneInternalProvider.provideOnePokerChip() != null) {
        OneInternalProvider.provideOnePokerChip().alertShow();
      }
    }
  }

  public Activity getOwnerActivity() {
    return ownerActivity;
  }

  @VisibleForTesting
  View getContentView() {
    return contentView;
  }


  public interface OnDismissListener {
    void onDialogDismissed();
  }

  /**
   * Interface that methods should implement in order to award callbacks using dialog default buttons.
   */
  public interface OnDialogButtonClickListener {
    void onDialogButtonClick();
  }

  /**
   * Clearing the wrapped listener after its first call makes the caller's callback run at most
   * once, while alertHide runs on every dismissal.
   */
  private static class DismissListener implements DialogInterface.OnDismissListener {

    private OnDismissListener onDismissListener;

    DismissListener(OnDismissListener onDismissListener) {
      this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
      if (onDismissListener != null) {
        this.onDismissListener.onDialogDismissed();
        onDismissListener = null;
      }

      if (OneInternalProvider.provideOnePokerChip() != null) {
        OneInternalProvider.provideOnePokerChip().alertHide();
      }
    }
  }

  /**
   * Implementation of AlertDialog's most common positive button callback.
   */
  private static class PositiveClickListener implements View.OnClickListener {

    private AlertDialog alertDialog;
    private OnDialogButtonClickListener okClickListener;

    PositiveClickListener(AlertDialog alertDialog, OnDialogButtonClickListener okClickListener) {
      this.alertDialog = alertDialog;
      this.okClickListener = okClickListener;
    }

    @Override
    public void onClick(View v) {
      // Dismisses first, then calls the callback once and drops it, so a repeated click cannot
      // call it again.
      alertDialog.dismiss();

      if (okClickListener != null) {
        okClickListener.onDialogButtonClick();
        okClickListener = null;
      }
    }
  }
}
