package com.evdedex.infra.database;

import com.evdedex.infra.Infra;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A database job: execute runs the pre-query step and the query on the database thread (one thread, so jobs run in the
 * order they are executed), then hands the result to the background callback on that thread and
 * to the UI callback on the main thread. executeSynchronously runs it on the caller's thread.
 */
public class DataBaseCommand<T> {

    public interface QueryCommand<T> {
        T query();
    }

    public interface QueryCallback<T> {
        void onResult(T result);
    }

    private static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor();

    private final QueryCommand<T> mQueryCommand;
    private Runnable mPreQueryOnBackground;
    private QueryCallback<T> mPostQueryOnBackground;
    private QueryCallback<T> mPostQueryOnUI;

    public DataBaseCommand(QueryCommand<T> queryCommand) {
        mQueryCommand = queryCommand;
    }

    /**
     * Runs on the database thread just before the query.
     */
    public DataBaseCommand<T> setPreQueryOnBackground(Runnable runnable) {
        mPreQueryOnBackground = runnable;
        return this;
    }

    public DataBaseCommand<T> setPostQueryOnBackground(QueryCallback<T> callback) {
        mPostQueryOnBackground = callback;
        return this;
    }

    public DataBaseCommand<T> setPostQueryOnUI(QueryCallback<T> callback) {
        mPostQueryOnUI = callback;
        return this;
    }

    public void execute() {
        DB_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (mPreQueryOnBackground != null) {
                    mPreQueryOnBackground.run();
                }
                final T result = mQueryCommand.query();
                if (mPostQueryOnBackground != null) {
                    mPostQueryOnBackground.onResult(result);
                }
                if (mPostQueryOnUI != null) {
                    Infra.instance.getApplicationHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mPostQueryOnUI.onResult(result);
                        }
                    });
                }
            }
        });
    }

    public T executeSynchronously() {
        return mQueryCommand.query();
    }
}
