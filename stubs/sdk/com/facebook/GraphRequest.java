// Stand-in for the Facebook SDK (a Graph API client): only the callback of a request is used.
package com.facebook;

public final class GraphRequest {
    private GraphRequest() {
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
