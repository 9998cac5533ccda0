// Stand-in for Play Core in-app review (needs the Play Store): the review flow is granted and
// launched at once, and each launch is counted so a test can see it.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import com.google.android.play.core.tasks.Task;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewManagerFactory {
    private static final AtomicInteger launches = new AtomicInteger();

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                // The request is always granted here. The library's request can fail, for instance
                // when the Play Store is missing.
                return new Task<>(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                synchronized (reviewInfo) {
                    if (!reviewInfo.used) launches.incrementAndGet();
                    reviewInfo.used = true;
                }
                return new Task<>(null);
            }
        };
    }

    /** How many review flows were launched. */
    public static int getLaunchCount() {
        return launches.get();
    }

    /** Test hook: forgets the launches. */
    public static void resetStandIn() {
        launches.set(0);
    }
}
