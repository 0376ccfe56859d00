/*
 * Turns a user's connection status from the GraphQL type into the ConnectionStatus model, and then
 * into what the follow button needs: its caption, its style, the event names for a tap, and the
 * status that toggled moves to. bindButton picks a style from the status and sets the localized
 * caption; toggled gives the next status, which can be passed back to bindButton. toLabel turns
 * the server type into fixed upper-case labels, and FOLLOW_FOLLOWER names the follow tabs with
 * their positions.
 */
package com.app.dream11.social;

import android.content.res.Resources;
import android.view.View;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import o.StringLocalizer;

public class SocialHelper {
    /**
     * Labels returned by toLabel; they are static and not final, and followLabel and
     * followingLabel are public, so toLabel returns whatever values they hold at call time.
     */
    public static String followLabel = "FOLLOW";
    private static String blockedByLabel = "BLOCKED_BY";
    public static String followingLabel = "FOLLOWING";
    private static String unknownLabel = "UNKNOWN";
    private static String notConnectedLabel = "NOT_CONNECTED";
    private static String blockLabel = "BLOCK";
    private static String bothLabel = "BOTH";

/**
 * Each constant's getText gives the caption that the style methods localize: FOLLOW shows FOLLOW
 * BACK, FOLLOWING and BOTH both show FOLLOWING, BLOCK shows UNBLOCK, BLOCKED_BY and NOT_CONNECTED
 * show FOLLOW, and UNKNOWN shows an empty string.
 */
public enum ConnectionStatus {
    FOLLOW {
        @Override
        public String getText() {
            return "FOLLOW BACK";
        }
    },
    FOLLOWING {
        @Override
        public String getText() {
            return "FOLLOWING";
        }
    },
    BLOCK {
        @Override
        public String getText() {
            return "UNBLOCK";
        }
    },
    BOTH {
        @Override
        public String getText() {
            return "FOLLOWING";
        }
    },
    BLOCKED_BY {
        @Override
        public String getText() {
            return "FOLLOW";
        }
    },
    NOT_CONNECTED {
        @Override
        public String getText() {
            return "FOLLOW";
        }
    },
    UNKNOWN {
        @Override
        public String getText() {
            return "";
        }
    };

    public abstract String getText();

    }

    /**
     * Get click event for the selected connection
     * @param connectionStatus connection status selected
     * @return click event
     */
    public static String clickEventName(ConnectionStatus connectionStatus) {
        // BLOCKED_BY and UNKNOWN fall to the default and give an empty name; a null status throws
        // NullPointerException, as switching on a null enum does.
        switch (connectionStatus) {
            case FOLLOW:
            case NOT_CONNECTED:
                return "FollowButtonClicked";
            case FOLLOWING:
            case BOTH:
                return "UnfollowButtonClicked";
            case BLOCK:
                return "UnblockClicked";
            default:
                return "";
        }
    }

    /**
     * Get client event for the user connection
     * @param connectionStatus connection status
     * @return client event
     */
    public static String clientEventName(ConnectionStatus connectionStatus) {
        // Unlike clickEventName, BLOCK has no name here, so it joins BLOCKED_BY and UNKNOWN in
        // returning an empty string.
        switch (connectionStatus) {
            case FOLLOW:
            case NOT_CONNECTED:
                return "FollowButtonClient";
            case FOLLOWING:
            case BOTH:
                return "UnfollowButtonClient";
            default:
                return "";
        }
    }

    /**
     * Maps the graphql connection status to models
     */
    public static ConnectionStatus toConnectionStatus(MyConnectionStatus myConnectionStatus) {
        // Any constant besides the six listed becomes UNKNOWN.
        switch (myConnectionStatus) {
            case FOLLOWING:
                return ConnectionStatus.FOLLOWING;
            case BOTH:
                return ConnectionStatus.BOTH;
            case BLOCK:
                return ConnectionStatus.BLOCK;
            case FOLLOW:
                return ConnectionStatus.FOLLOW;
            case NOT_CONNECTED:
                return ConnectionStatus.NOT_CONNECTED;
            case BLOCKED_BY:
                return ConnectionStatus.BLOCKED_BY;
            default:
                return ConnectionStatus.UNKNOWN;
        }
    }

    /**
     * Toggles the connection status
     *
     * @param connectionStatus current status
     * @return status after toggling
     */
    public static ConnectionStatus toggled(ConnectionStatus connectionStatus) {
        // Pairs flip back and forth: NOT_CONNECTED goes to FOLLOWING and FOLLOWING back to
        // NOT_CONNECTED, while FOLLOW goes to BOTH and BOTH back to FOLLOW. BLOCK also goes to
        // NOT_CONNECTED, and BLOCKED_BY and UNKNOWN stay as they are.
        switch (connectionStatus) {
            case BOTH:
                return ConnectionStatus.FOLLOW;
            case BLOCKED_BY:
                return ConnectionStatus.BLOCKED_BY;
            case BLOCK:
            case FOLLOWING:
                return ConnectionStatus.NOT_CONNECTED;
            case NOT_CONNECTED:
                return ConnectionStatus.FOLLOWING;
            case FOLLOW:
                return ConnectionStatus.BOTH;
            default:
                return ConnectionStatus.UNKNOWN;
        }
    }

    /** The follow button's names: toConnectionStatus, clickEventName, toggled, clientEventName. */
    public static ConnectionStatus getUserConnectionStatus(MyConnectionStatus myConnectionStatus) {
        return toConnectionStatus(myConnectionStatus);
    }

    public static String getClickEventName(ConnectionStatus connectionStatus) {
        return clickEventName(connectionStatus);
    }

    /**
     * Delegates to clickEventName, so it returns the same event name as getClickEventName, not a
     * toLabel label.
     */
    public static String getLabel(ConnectionStatus connectionStatus) {
        return clickEventName(connectionStatus);
    }

    /**
     * Returns the toggled status, the same result as toggled.
     */
    public static ConnectionStatus normalizeStatus(ConnectionStatus connectionStatus) {
        return toggled(connectionStatus);
    }

    public static String getFollowEventName(ConnectionStatus connectionStatus) {
        return clientEventName(connectionStatus);
    }

    /**
     * The label of a connection status that arrives as the server's name for it.
     */
    public static String getUserConnectionStatus(String connectionStatus) {
        // Shares its name with the overload above but returns a label string; the name goes
        // through safeValueOf, and any constant outside toLabel's six cases gives the UNKNOWN
        // label.
        return toLabel(MyConnectionStatus.Companion.safeValueOf(connectionStatus));
    }

    public static String toLabel(MyConnectionStatus connectionStatusString) {
        switch (connectionStatusString) {
            case FOLLOW:
                return followLabel;
            case FOLLOWING:
                return followingLabel;
            case NOT_CONNECTED:
                return notConnectedLabel;
            case BOTH:
                return bothLabel;
            case BLOCK:
                return blockLabel;
            case BLOCKED_BY:
                return blockedByLabel;
            default:
                return unknownLabel;
        }
    }

    /**
     * Sets the title and background for the buttons with following status
     * @param button ui button or textview
     * @param connectionStatus connection status of the person
     * @param canToggle            use the follow style for statuses that can be followed
     */
    public static void bindButton(D11TextView button, ConnectionStatus connectionStatus, boolean canToggle) {
        if (connectionStatus == null) {
            return;
        }
        // Only UNKNOWN changes visibility; no branch sets the button visible again, so rebinding a
        // hidden button with another status leaves it hidden.
        switch (connectionStatus) {
            case BOTH:
            case FOLLOWING:
            case BLOCK:
                styleFollowingButton(button, connectionStatus);
                break;
            case NOT_CONNECTED:
            case BLOCKED_BY:
            case FOLLOW:
                // With canToggle false, the three followable statuses get the following style but
                // keep their own captions; for example, FOLLOW is styled as following yet reads
                // FOLLOW BACK.
                if (canToggle) {
                    styleFollowButton(button, connectionStatus);
                } else {
                    styleFollowingButton(button, connectionStatus);
                }
                break;
            case UNKNOWN:
                button.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Loads the ui properties for the follow button
     * @param button           text view or ui button
     * @param connectionStatus connection status
     */
    private static void styleFollowButton(D11TextView button, ConnectionStatus connectionStatus) {
        Resources res = button.getResources();
        button.setTextColor(res.getColor(R.color.social_follow_text));
        button.setBackground(res.getDrawable(R.drawable.social_follow_button));
        // The caption from getText is passed through StringLocalizer with the button's context
        // before it is shown.
        button.setText(StringLocalizer.localize(button.getContext(), connectionStatus.getText()));
    }

    /**
     * Loads the ui properties for the following, unblock, follow  button
     * @param connectionStatus connection status
     * @param button           text view or ui button
     */
    private static void styleFollowingButton(D11TextView button, ConnectionStatus connectionStatus) {
        Resources res = button.getResources();
        button.setTextColor(res.getColor(2131099874));
        button.setBackground(res.getDrawable(R.drawable.social_following_button));
        button.setText(StringLocalizer.localize(button.getContext(), connectionStatus.getText()));
    }



    /**
     * follow tab
     */
    public enum FOLLOW_FOLLOWER {
        /**
         * Positions come from getPos, not from ordinal: FOLLOWERS is 0, FOLLOWING 1 and FRIENDS 3,
         * so no constant returns 2 even though FRIENDS has ordinal 2.
         */
        FOLLOWERS("Followers") {
            @Override
            public int getPos() {
                return 0;
            }
        },
        FOLLOWING("Following") {
            @Override
            public int getPos() {
                return 1;
            }
        },
        FRIENDS("Friends") {
            @Override
            public int getPos() {
                return 3;
            }
        };

        /**
         * Display name given in each constant's constructor call.
         */
        public final String tabName;

        FOLLOW_FOLLOWER(String tabName) {
            this.tabName = tabName;
        }

        public abstract int getPos();


    }
}
