// Stands in for danikula's AndroidVideoCache proxy: the app only creates it, so it holds nothing.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }
}
