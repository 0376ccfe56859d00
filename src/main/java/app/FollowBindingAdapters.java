package app;

import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;

import o.UserConnection;

/**
 * The follow button's binding adapter: a recommended profile's menu (o.ProfileMenu) becomes the
 * button's user (its id, type, place in the list and where it was shown) and the connection it offers
 * to change with that user's guid.
 */
public final class FollowBindingAdapters {
    private FollowBindingAdapters() {
    }

    public static void setMenu(FollowUnFollowComponent view, o.ProfileMenu menu) {
        if (menu == null) {
            return;
        }
        UserConnection connection = menu.getConnection();
        view.setData(new ProfileMenu(connection.getUserId(), menu.getSource(), menu.getUserType(), menu.getProfileIndex(),
                new ProfileMenu.ProfileData(menu.getUserGuid(), connection.getStatus()), true, null, null));
    }
}
