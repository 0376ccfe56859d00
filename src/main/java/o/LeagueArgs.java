/*
 * Builds the argument map for a screen opened from the league activity, fixing the source and
 * previous screen names and copying the flow's callback key.
 */
package o;

import com.app.dream11.model.FlowState;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class LeagueArgs {
    public static final Factory INSTANCE = new Factory();

    public static final class Factory {
        private Factory() {
        }

        public static Map<String, Serializable> create(FlowState flowState) {
            Checks.checkNotNull(flowState, "flowState");
            HashMap hashMap = new HashMap();
            hashMap.put("sourceScreen", "leagueActivity");
            hashMap.put("previousScreenName", "leagueActivity");
            // The callback key is stored as whatever flowState.getString returns, with no check on
            // its value here.
            hashMap.put("callbackKey", flowState.getString("callbackKey"));
            return hashMap;
        }

        /**
         * The byte argument is ignored; this only delegates to the private constructor.
         */
        public Factory(byte b) {
            this();
        }
    }
}
