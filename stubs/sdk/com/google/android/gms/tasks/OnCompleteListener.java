// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks, shared by the
// Firebase and Google Sign-In stand-ins): told when a Task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
