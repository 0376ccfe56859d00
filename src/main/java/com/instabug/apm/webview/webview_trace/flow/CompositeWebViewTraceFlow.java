/*
 * Combines several WebViewFlow instances into one flow. Each event is offered to the child flows
 * in list order, and the first rejection stops delivery to the rest. The composite is complete
 * once any child is complete, and its result is the first non-null child result in list order.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositeWebViewTraceFlow implements WebViewFlow {
    private List flows;

    public CompositeWebViewTraceFlow(List flows) {
        this.flows = flows;
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public boolean isComplete() {
        List list = this.flows;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((WebViewFlow) it.next()).isComplete()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public boolean accept(WebViewTraceEvent event) {
        int size = this.flows.size();
        boolean accepted = true;
        for (int i = 0; i < size; i++) {
            // Children after a rejecting one never see this event, so their state does not
            // advance. With an empty list, every event counts as accepted.
            accepted = ((WebViewFlow) this.flows.get(i)).accept(event);
            if (!accepted) {
                break;
            }
        }
        return accepted;
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public WebViewTraceEvent getResult() {
        WebViewFlow found = null;
        Iterator iterator = this.flows.iterator();
        while (iterator.hasNext()) {
            WebViewFlow flow = (WebViewFlow) iterator.next();
            // The chosen child's getResult is called a second time on return, so that child must
            // give a non-null value on both calls for the result to be non-null.
            if (flow.getResult() != null) {
                found = flow;
                break;
            }
        }
        return found != null ? found.getResult() : null;
    }
}
