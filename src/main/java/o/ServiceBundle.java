/*
 * Groups the HTTP service and the tab store behind one interface. Impl keeps the two objects given
 * to its injected constructor and returns them unchanged.
 */
package o;

import com.app.dream11.core.service.HttpInterface;

public interface ServiceBundle {
    TabStore getTabs();

    HttpInterface getService();

    public class Impl implements ServiceBundle {
        private HttpInterface service;
        private TabStore tabs;

        @AutoInject
        public Impl(HttpInterface httpInterface, TabStore tabs) {
            this.service = httpInterface;
            this.tabs = tabs;
        }

        @Override
        public HttpInterface getService() {
            return this.service;
        }

        @Override
        public TabStore getTabs() {
            return this.tabs;
        }
    }
}
