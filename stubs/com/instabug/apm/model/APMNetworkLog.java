// Stand-in for the Instabug SDK (not served by any registry): one network request that APM
// records, with the URL it went to; that the app's listener modified it is told, not kept (nothing reads it).
package com.instabug.apm.model;

public class APMNetworkLog {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setModified(boolean modified) {
    }
}
