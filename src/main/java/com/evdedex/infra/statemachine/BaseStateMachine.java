package com.evdedex.infra.statemachine;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDown;
import com.evdedex.infra.statemachine.interfaces.IEvent;
import com.evdedex.infra.statemachine.interfaces.IState;
import com.evdedex.infra.statemachine.interfaces.IStateMachine;
import com.evdedex.infra.statemachine.interfaces.IStateMachineExecutor;

public abstract class BaseStateMachine implements ShutDown, IStateMachine {

    private final String TAG;

	private IState activeState = null;
    private IStateMachineExecutor mStateMachineExecutor;

    protected BaseStateMachine(String tag) {
        TAG = tag;
    }

    @Override
    public String getTag(){
        return TAG;
    }

    @Override
	public void initActiveState(IState initState){
        this.activeState =initState;
    }

    @Override
    public IState activeState(){
        return activeState;
    }


    @Override
    public void setStateMachineExecutor(IStateMachineExecutor stateMachineExecutor) {
        // This must be called before posting, scheduling, cancelling, shutting down or checking
        // isInitialized, since all of them go through the executor.
        mStateMachineExecutor = stateMachineExecutor;
    }

    /**
     * Execute the given state machines event after hadler next loop.
     * Allows post the event to be applied on state any time.
     *
     * @param event
     */
    @Override
    public void postEvent(final IEvent event) {
        mStateMachineExecutor.post(event);
    }


    /**
     * Execute the given state machines event after hadler next loop after delay.
     * Allows post the event to be applied on state after certain delay.
     *
     * @param event
     */
    @Override
    public Runnable postDelayEvent(final IEvent event, long delay) {
        // The returned runnable is the handle to pass to cancelDelayedEvent for this event.
        return mStateMachineExecutor.schedule(event, delay);

    }


    /**
     * Changes to the given state and then applies the event on it.
     *
     *
     * @param nextState - the required next state for the new event.
     * @param event
     *            -The event caused to changing state - should perform the next
     *            state action.
     */
    @Override
    public void changeStateAndPassEvent(IState nextState, IEvent event) {
        // The order matters: the old state exits and the new one enters before the event is
        // delivered, so the event reaches nextState and never the old state.
        changeState(nextState);
        apply(event);
    }

    /**
     * Cancels a delayed event previously returned by postDelayEvent.
     *
     * @param runnable
     *            - the scheduled runnable to cancel
     */
    public void cancelDelayedEvent(Runnable runnable) {
        mStateMachineExecutor.cancel(runnable);
    }

	/**
	 * Applies the given event on the active state.
	 * 
	 * @param event
	 *            -The event to apply on the active state.
	 */
    @Override
    public void apply(final IEvent event) {
        // This runs synchronously on the caller's thread, unlike postEvent. initActiveState must
        // have set a state first, or toString on it throws.
        LPMobileLog.d(TAG, this.activeState().toString()+" <-<- "+event.toString());
		event.accept(activeState());
	}

    /**
     *  Exits the current state and enters the given one.
     * @param nextState - the required next state for the new event.
     */

    @Override
    public void changeState(IState nextState){
        // Exit runs while the old state is still active. Entry runs after the field changes, so
        // activeState() already returns the new state during actionOnEntry.
        activeState.actionOnExit();
		// Log previous and next state
        LPMobileLog.d(TAG, this.activeState+" -> "+nextState);
        this.activeState = nextState;
        activeState.actionOnEntry();
	}

    /**
     * Clear all runnbales and quits current state machine to prevent consume memory.
     */
    @Override
    public void shutDown() {
        mStateMachineExecutor.shutdown();
    }

    public boolean isInitialized(){
        return mStateMachineExecutor.isInitialized();
    }

}
