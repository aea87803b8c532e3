/*
 * Shows the active dialog's messages in a list backed by mMessages, which reload() refills.
 * reload() runs on each resume, after each send, and on each messages-updated broadcast while the
 * fragment is resumed. It loads through a DataBaseCommand and applies the result in the callback
 * set by setPostQueryOnUI. RowHolder draws each row by sender and state, and wires the resend tap
 * for failed rows. The broadcast receiver exists only between onResume and onPause.
 */
package com.evdedex.messaging.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.model.AmsMessages;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.MessagingChatMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The conversation screen the host shows: the messages of the active dialog (reloaded when the
 * store changes), a field and a send button. While shown, others' messages count as read. A
 * message that failed is sent again when tapped.
 */
public class ConversationFragment extends Fragment {

    /**
     * The list the adapter reads by position; reload()'s result callback replaces its whole
     * content.
     */
    private final List<MessagingChatMessage> mMessages = new ArrayList<>();
    private RecyclerView.Adapter<RowHolder> mAdapter;
    private LocalBroadcastReceiver mReceiver;
    /**
     * The last dialog id seen. It is kept so that, once no dialog is active, reload() still loads
     * the previous dialog's messages.
     */
    private String mDialogId;

    private static Messaging controller() {
        return MessagingFactory.getInstance().getController();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lpmessaging_ui_conversation_fragment, container, false);
        RecyclerView list = view.findViewById(R.id.lpui_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Rows come straight from mMessages; binding each message to its views is left to
        // RowHolder.
        mAdapter = new RecyclerView.Adapter<RowHolder>() {
            @NonNull
            @Override
            public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lpmessaging_ui_message_row, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RowHolder holder, int position) {
                holder.bind(mMessages.get(position));
            }

            @Override
            public int getItemCount() {
                return mMessages.size();
            }
        };
        list.setAdapter(mAdapter);

        final EditText input = view.findViewById(R.id.lpui_enter_message_text);
        Button send = view.findViewById(R.id.lpui_enter_message_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming keeps whitespace-only input from being sent: "   " becomes "" and the
                // click does nothing.
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    EvdeDex.sendMessage(text);
                    input.setText("");
                    // Reloads at once instead of waiting for a messages-updated broadcast.
                    reload();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is built on each resume and dropped in onPause, so a paused fragment
        // never reloads from a broadcast.
        mReceiver = new LocalBroadcastReceiver.Builder()
                .addAction(AmsMessages.BROADCAST_MESSAGES_UPDATED)
                .build(new LocalBroadcastReceiver.IOnReceive() {
                    @Override
                    public void onBroadcastReceived(Context context, Intent intent) {
                        reload();
                    }
                });
        // Also picks up changes made while the fragment was paused, when no receiver was
        // registered.
        reload();
    }

    @Override
    public void onPause() {
        // The guard makes onPause a no-op for the receiver when none was registered.
        if (mReceiver != null) {
            mReceiver.unregister();
            mReceiver = null;
        }
        super.onPause();
    }

    /**
     * Loads the active dialog's messages (with none, the last one shown) and marks the others' ones read.
     */
    private void reload() {
        final Messaging controller = controller();
        // An active dialog replaces the remembered id; with none, mDialogId keeps its last value.
        Dialog dialog = controller.amsDialogs.getActiveDialog();
        if (dialog != null) {
            mDialogId = dialog.getDialogId();
        }
        final String dialogId = mDialogId;
        // Until any dialog has been seen there is nothing to load, and the list stays as it is.
        if (dialogId == null) {
            return;
        }
        new DataBaseCommand<>(new DataBaseCommand.QueryCommand<ArrayList<MessagingChatMessage>>() {
            @Override
            public ArrayList<MessagingChatMessage> query() {
                ArrayList<MessagingChatMessage> messages = controller.amsMessages.loadMessages(dialogId).executeSynchronously();
                // Checked when the query runs, not when reload() was called. A query that runs
                // after the fragment pauses still loads messages but marks nothing read. Marking
                // goes by brand, not by this dialog.
                if (isResumed()) {
                    controller.amsMessages.markAsRead(controller.getBrandId()).executeSynchronously();
                }
                return messages;
            }
        }).setPostQueryOnUI(new DataBaseCommand.QueryCallback<ArrayList<MessagingChatMessage>>() {
            @Override
            public void onResult(ArrayList<MessagingChatMessage> result) {
                // mAdapter is set in onCreateView; a result that arrives without an adapter is
                // dropped.
                if (mAdapter != null) {
                    mMessages.clear();
                    mMessages.addAll(result);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }).execute();
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        private final TextView mText;
        private final TextView mTime;

        RowHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.lpui_message_text);
            mTime = itemView.findViewById(R.id.lpui_message_timestamp);
        }

        void bind(final MessagingChatMessage message) {
            // A row counts as the consumer's own when its message type's enum name starts with
            // "CONSUMER". Own rows align to the end, others to the start, each with its own bubble
            // color.
            boolean mine = message.getMessageType().name().startsWith("CONSUMER");
            ((LinearLayout) itemView).setGravity(mine ? Gravity.END : Gravity.START);
            mText.setText(message.getMessage());
            mText.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    mine ? R.color.lp_consumer_bubble_color : R.color.lp_agent_bubble_color));
            // A failed row shows the not-sent text in place of its time.
            boolean failed = message.getMessageState() == MessagingChatMessage.MessageState.ERROR;
            mTime.setText(failed ? itemView.getContext().getString(R.string.lp_message_not_sent)
                    : DateFormat.getTimeFormat(itemView.getContext()).format(new Date(message.getTimeStamp())));
            // Non-failed rows get a null listener. Holders are recycled, so a row reused for a
            // sent message would otherwise keep an older row's resend tap.
            itemView.setOnClickListener(failed ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resends by the message's event id, dialog id and type.
                    controller().resendMessage(message.getEventId(), message.getDialogId(), -1, message.getMessageType());
                }
            } : null);
        }
    }
}
