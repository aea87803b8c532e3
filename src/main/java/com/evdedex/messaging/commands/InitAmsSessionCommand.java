/*
 * Runs seven session-setup socket tasks one after another for a brand, then reports the overall
 * result through the callback. The constructor fills the task queue, and each call to execute
 * takes the next task off its front on a thread-pool thread. A successful task calls execute
 * again, so the tasks run strictly in insertion order. The first failure goes to callback.onError
 * and stops the chain. Because tasks are consumed as they run, each instance can be executed once.
 */
package com.evdedex.messaging.commands;

import com.evdedex.infra.Command;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.InternetConnectionService;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.utils.ThreadPoolExecutor;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.commands.tasks.BaseAmsSocketConnectionCallback;
import com.evdedex.messaging.commands.tasks.BaseAmsSocketConnectionTask;
import com.evdedex.messaging.commands.tasks.GetAgentUserTask;
import com.evdedex.messaging.commands.tasks.GetClockTask;
import com.evdedex.messaging.commands.tasks.GetConsumerUserTask;
import com.evdedex.messaging.commands.tasks.HandlePendingMessagesTask;
import com.evdedex.messaging.commands.tasks.RefreshNotUpdatedConversationsTask;
import com.evdedex.messaging.commands.tasks.SubscribeExConversationsTask;
import com.evdedex.messaging.commands.tasks.UnsubscribeExConversationTask;

import java.util.LinkedList;

public class InitAmsSessionCommand implements Command {

    private static final String TAG = "InitAmsSessionCommand";

    protected String brandId;
    protected ICallback callback;
    /**
     * Queue of pending tasks, consumed from the front; whatever is left in it is the work not yet
     * done.
     */
    protected LinkedList<BaseAmsSocketConnectionTask> tasks = new LinkedList<>();

    private Messaging mController;

    /**
     * The insertion order here is the run order: clock, consumer user, unsubscribe, pending
     * messages, refresh conversations, subscribe, agent user.
     */
    public InitAmsSessionCommand(Messaging mController, String brandId, ICallback callback) {
        this.mController = mController;
        this.brandId = brandId;
        this.callback = callback;
        this.tasks.add(new GetClockTask(this.mController));
        this.tasks.add(new GetConsumerUserTask(this.mController));
        this.tasks.add(new UnsubscribeExConversationTask(this.mController));
        // Unlike the other tasks, this one is given the controller's message, conversation and
        // dialog stores and its connection controller rather than the controller itself.
        this.tasks.add(new HandlePendingMessagesTask(this.mController.amsMessages, this.mController.amsConversations, this.mController.amsDialogs, this.mController.mConnectionController));
        this.tasks.add(new RefreshNotUpdatedConversationsTask(this.mController));
        this.tasks.add(new SubscribeExConversationsTask(this.mController));
        this.tasks.add(new GetAgentUserTask(this.mController));
    }


    /**
     * Appends the same seven tasks in the same order as the constructor, so calling it on a
     * freshly built command would leave each task queued twice.
     */
    private void initTasks() {
        tasks.add(new GetClockTask(mController));
        tasks.add(new GetConsumerUserTask(mController));
        tasks.add(new UnsubscribeExConversationTask(mController));
        tasks.add(new HandlePendingMessagesTask(mController.amsMessages, mController.amsConversations, mController.amsDialogs, this.mController.mConnectionController));
        tasks.add(new RefreshNotUpdatedConversationsTask(mController));
        tasks.add(new SubscribeExConversationsTask(mController));
        tasks.add(new GetAgentUserTask(mController));
    }


    @Override
    public void execute() {
        // An empty queue means every queued task has already succeeded, so this is where success
        // is reported.
        if (tasks.size() != 0) {
            // The check is repeated before every task, because execute is re-entered after each
            // success. When the network is unavailable, nothing runs and neither callback method
            // is called.
            if (InternetConnectionService.isNetworkAvailable()) {

                // Run the next task; on success continue with the remaining ones
                ThreadPoolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Removal happens before the task runs, so a task that fails is not put
                        // back into the queue.
                        final BaseAmsSocketConnectionTask task = tasks.removeFirst();
                        task.setBrandId(brandId);
                        task.setCallback(new BaseAmsSocketConnectionCallback() {
                            @Override
                            public void onTaskSuccess() {
                                // Re-entering execute is what moves the chain forward: with 7
                                // tasks this is reached 7 times, and the eighth call finds the
                                // queue empty.
                                execute();
                            }

                            @Override
                            public void onTaskError(SocketTaskType type, Throwable throwable) {
                                LPMobileLog.d(TAG, type.name() + " failed");
                                // The error goes straight to the caller and execute is not called
                                // again, so the tasks still queued never run.
                                callback.onError(throwable);
                            }
                        });
                        task.execute();
                    }
                });

            }

        } else {
            //All tasks finished successfully
            callback.onSuccess(null);
        }
    }
}
