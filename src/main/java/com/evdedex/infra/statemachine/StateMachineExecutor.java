/*
 * Runs state machine events through a DispatchQueue that this executor creates and owns. Each
 * posted or scheduled event is wrapped in a RunnableWrapper, and the wrapper delivers it to
 * whatever state is active when the queue runs it. Every public operation first checks whether the
 * queue is alive. When it is not, post and cancel do nothing, schedule returns null, and a warning
 * is logged each time.
 */
package com.evdedex.infra.statemachine;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.statemachine.interfaces.IEvent;
import com.evdedex.infra.statemachine.interfaces.IStateMachine;
import com.evdedex.infra.statemachine.interfaces.IStateMachineExecutor;
import com.evdedex.infra.utils.DispatchQueue;

public class StateMachineExecutor implements IStateMachineExecutor {

    private final String logTag;
    private final IStateMachine stateMachine;
    private DispatchQueue mDispatchQueue;

    public StateMachineExecutor(String logTag, IStateMachine stateMachine) {
        this.logTag = logTag;
        this.stateMachine = stateMachine;
        mDispatchQueue = new DispatchQueue(logTag);

    }
    @Override
    public void shutdown() {
        mDispatchQueue.dispose();
    }

    @Override
    public boolean isInitialized(){
        return !isThreadDead();

    }

    @Override
    public void post(final IEvent event) {
        if(isThreadDead()) return;

        mDispatchQueue.postRunnable(new RunnableWrapper(event));

    }

    @Override
    public Runnable schedule(final IEvent event, long delay) {
        // Callers must handle a null return. The wrapper returned on success is the handle that
        // cancel later passes to removeRunnable.
        if(isThreadDead()) return null;

        RunnableWrapper runnableWrapper = new RunnableWrapper(event);
        mDispatchQueue.postRunnable(runnableWrapper, delay);

        return runnableWrapper;
    }

    @Override
    public void cancel(Runnable runnable) {
        if(isThreadDead()) return;

        mDispatchQueue.removeRunnable(runnable);
    }

    private boolean isThreadDead() {
        if (!mDispatchQueue.isAlive()) {
            LPMobileLog.w(logTag, "State Machine DispatchQueue is dead.");
            return true;
        }
        return false;
    }


    class RunnableWrapper implements Runnable {

        private IEvent event;

        RunnableWrapper(IEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            // The active state is read when the runnable executes, not when it was posted. So if a
            // state change happens in between, the new state receives the event.
            LPMobileLog.d(logTag, stateMachine.activeState().toString() + " <-<- " + event.toString());
            event.accept(stateMachine.activeState());
        }
    }

}
