/*
 * Dialog fragment that renames an interaction region on the design-time server. getInstance copies
 * the region's interaction id, cache key and current name into the fragment arguments.
 * onCreateDialog reads those arguments to prefill a single-line field and to set the title. OK
 * trims the input, drops empty names and sends the rename through the design-time network
 * controller. On success the poker chip, when present, is told the name changed; on failure a
 * toast shows the server message or a generic error.
 */
package com.quatato.popover;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.quatato.NetworkController;
import com.quatato.NetworkOperationUICallback;
import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.highlight.HighlightHelper;
import com.quatato.utils.TextUtil;

/**
 * Renames an interaction region on the design-time server.
 */
public class EditRegionNameDialog extends DialogFragment {

    /**
     * Argument keys. Arguments, unlike plain fields, are restored when the framework recreates the
     * fragment.
     */
    private static final String ARG_ID = "interactionId";
    private static final String ARG_KEY = "cacheKey";
    private static final String ARG_NAME = "name";

    private HighlightHelper highlightHelper;

    public static EditRegionNameDialog getInstance(HighlightHelper highlightHelper, RegionMetaInformation information) {
        EditRegionNameDialog dialog = new EditRegionNameDialog();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ID, information.getInteractionId());
        arguments.putString(ARG_KEY, information.getCacheKey());
        arguments.putString(ARG_NAME, information.getName());
        dialog.setArguments(arguments);
        // Set directly on the instance, not through the arguments bundle.
        dialog.setHighlightHelper(highlightHelper);
        return dialog;
    }

    public void setHighlightHelper(HighlightHelper highlightHelper) {
        this.highlightHelper = highlightHelper;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        final EditText input = new EditText(getActivity());
        input.setSingleLine(true);
        // Prefilled with the current name so the user edits it rather than retyping it.
        input.setText(arguments.getString(ARG_NAME));
        return new AlertDialog.Builder(getActivity())
                .setTitle(arguments.getString(ARG_NAME))
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = input.getText().toString().trim();
                        // Input made only of spaces is empty after trimming and sends no request.
                        // The dialog still closes, because the positive button dismisses it
                        // anyway.
                        if (TextUtil.isEmpty(name)) {
                            return;
                        }
                        // The application context is captured now because the network callback may
                        // run after the dialog and its activity are gone, and the failure toast
                        // still needs a context.
                        final Context context = getActivity().getApplicationContext();
                        NetworkController.getInstance().getDesignTimeNetworkController().editInteractionName(
                                arguments.getString(ARG_ID), arguments.getString(ARG_KEY), name,
                                new NetworkOperationUICallback<Object>() {
                                    @Override
                                    public void onSuccess() {
                                        // The poker chip may not exist, so it is checked before
                                        // being told about the change.
                                        if (OneInternalProvider.provideOnePokerChip() != null) {
                                            OneInternalProvider.provideOnePokerChip().interactionNameWasChanged();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object result) {
                                        // The returned object is ignored, so both success forms
                                        // behave the same.
                                        onSuccess();
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {
                                        // The server's message is preferred. A null or empty
                                        // message falls back to the generic error string.
                                        Toast.makeText(context, TextUtil.isEmpty(message) ? context.getString(R.string.th_an_error_has_occurred) : message,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                })
                .create();
    }
}
