// Stand-in for Play Core tasks (com.google.android.play:core, whose review flow needs the Play
// Store): told when a Task completes.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
