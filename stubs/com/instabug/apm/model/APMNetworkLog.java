// Stand-in for the Instabug SDK (not served by any registry): one network request that APM
// records, with the URL it went to and whether the app's listener modified it.
package com.instabug.apm.model;

public class APMNetworkLog {
    private String url;
    private boolean modified;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
