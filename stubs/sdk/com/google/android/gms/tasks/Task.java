// Stand-in for Play services tasks (shared by the Firebase and Google Sign-In stand-ins): the
// outcome of an asynchronous call. The stand-ins' calls finish at once, so a Task is born complete.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public TResult getResult() {
        // A failed task throws IllegalStateException here. The library throws
        // RuntimeExecutionException, wrapping the failure.
        if (exception != null) throw new IllegalStateException("The task failed", exception);
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        return getResult();
    }

    /**
     * The listener is called at once on the calling thread. The library posts it to the main
     * thread.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
