// Stand-in for Play Core in-app review (needs the Play Store): the grant to show one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    boolean used;

    ReviewInfo() {
    }
}
