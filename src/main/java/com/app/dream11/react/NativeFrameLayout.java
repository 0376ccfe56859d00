/*
 * Hosts a native chat fragment inside a React Native view, chosen from the route name and params
 * that the view manager sets. On each attach, attachFragment starts a per-frame measure-and-layout
 * loop and builds a fragment for the "Chat", "DMChatWindow" or "GroupChatWindow" route. If the
 * enclosing fragment's child FragmentManager already holds a fragment tagged with the route, it
 * pops back to that fragment; otherwise it commits the new one into this layout. A group-invite
 * flow state reaches the chat list on both paths. Detaching stops the frame loop and clears
 * currentFragment.
 */
package com.app.dream11.react;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.chat.ui.BaseChatWindowFragment;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.ui.OneToOneChatWindowFragment;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.dream11.BaseFragmentMVP;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.ReadableMap;

import java.io.Serializable;
import java.util.Objects;

import o.ErrorReporter;

import org.json.JSONObject;

public class NativeFrameLayout extends FrameLayout {
  private ReadableMap params;
  private String routeName = "";
  /**
   * Only the three known routes replace this placeholder. After a detach the field is null, so a
   * later attach with an unknown route, or with missing params, commits nothing.
   */
  private BaseFragment currentFragment = new BaseFragment();
  /**
   * Kept so onDetachedFromWindow can remove the exact callback that scheduleMeasure posted.
   */
  private Choreographer.FrameCallback frameCallback;

  public final void setRouteName(String routeName) {
    this.routeName = routeName;
  }

  public final void setRouteParams(ReadableMap params) {
    this.params = params;
  }

  public NativeFrameLayout(Context context){
    super(context);
  }

  /**
   * Only this constructor calls setWillNotDraw(false). The single-context constructor, which the
   * view manager uses, keeps FrameLayout's default.
   */
  public NativeFrameLayout(Context context, AttributeSet attrs){
    super(context, attrs);
    setWillNotDraw(false);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Runs on every attach, so reattaching rebuilds the fragment for the current route and posts
    // another frame loop.
    attachFragment();
  }

  public final void setParams(ReadableMap params) {
    this.params = params;
  }

  public final void setRoute(String route) {
    // Mapping null to "" keeps the switch in attachFragment from throwing, because switching on a
    // null String throws NullPointerException.
    this.routeName = route == null ? "" : route;
  }

  private final void attachFragment() {
    try {
      scheduleMeasure();
      // findFragment throws if this view is not inside a fragment's view. The catch below passes
      // that exception on unchanged.
      FragmentManager fragmentManager = FragmentManager.findFragment(this).getChildFragmentManager();
      String route = this.routeName;
      switch (route) {
        case "Chat":
          // When a fragment tagged with ChatListFragment's simple name exists, params are ignored.
          // The new chat list then gets a plain CHAT_GROUP_LIST flow state with the deeplink flag
          // false.
          this.currentFragment = isChatListShown() ? createChatList(null) : createChatList(this.params);
          break;
        case "DMChatWindow": {
          ReadableMap routeParams = this.params;
          // Without params, currentFragment keeps its previous value: the placeholder on first
          // attach, or null after a detach.
          if (routeParams != null) {
            this.currentFragment = createOneToOneChatWindow(routeParams);
          }
          break;
        }
        case "GroupChatWindow": {
          ReadableMap routeParams = this.params;
          if (routeParams != null) {
            this.currentFragment = createGroupChatWindow(routeParams);
          }
          break;
        }
        default:
          break;
      }

      // Looks up by the same route-name tag that commitFragment uses, so a fragment left from an
      // earlier attach with this route is reused instead of a second one being added.
      Fragment fragment = this.findRouteFragment(fragmentManager);
      if (fragment != null) {
        // Example: with back stack names ["Chat","X"] and route "Chat", it pops "X" and stops. If
        // no name matches, it pops until the stack is empty.
        this.popBackStackUntilRoute(fragmentManager);
        if (fragment instanceof ChatListFragment) {
          BaseFragment current = this.currentFragment;
          FlowState currentFlowState = current != null ? current.getFlowState() : null;
          // The freshly built currentFragment serves here only as a source of flow state. The
          // existing fragment receives that state, and the new instance is never committed.
          if ((currentFlowState != null ? currentFlowState.getFlowState() : null) == FlowStates.GROUP_INVITE) {
            BaseFragment latest = this.currentFragment;
            ((ChatListFragment) fragment).onNewGroupInviteFlowState(latest != null ? latest.getFlowState() : null);
          }
        }
      } else {
        // Captured before the commit. commitFragment does not reassign currentFragment, so this is
        // the same flow state object the committed fragment holds, and the extras put below land
        // on it.
        BaseFragment current = this.currentFragment;
        FlowState flowState = current != null ? current.getFlowState() : null;
        this.commitFragment(this.currentFragment, fragmentManager);
        BaseFragment committed = this.currentFragment;
        if (committed instanceof ChatListFragment) {
          FlowState committedFlowState = committed.getFlowState();
          // createChatList swaps in a GroupInviteFlowState only when params give GROUP_INVITE's
          // name as flowStateName and carry a non-null groupId.
          if ((committedFlowState != null ? committedFlowState.getFlowState() : null) == FlowStates.GROUP_INVITE) {
            // Example: params {gameId:"5", groupId:"g1"} give
            // {"gameID":"5","groupId":"g1","pushType":"groups"}. JSONObject.put with a null value
            // removes the key, so absent params simply leave it out.
            JSONObject launchData = new JSONObject();
            launchData.put("gameID", this.params != null && this.params.hasKey("gameId") ? this.params.getString("gameId") : null);
            launchData.put("groupId", this.params != null && this.params.hasKey("groupId") ? this.params.getString("groupId") : null);
            launchData.put("pushType", "groups");
            if (flowState != null) {
              flowState.putExtra("launchData", (Serializable) launchData.toString());
            }
            if (flowState != null) {
              flowState.putExtra("gameID", (Serializable) (this.params != null && this.params.hasKey("gameId") ? this.params.getString("gameId") : null));
            }
            if (flowState != null) {
              flowState.putExtra("pushType", (Serializable) "groups");
            }
            ChatListFragment chatListFragment = (ChatListFragment) committed;
            if (this.currentFragment instanceof BaseFragmentMVP) {
              chatListFragment.setDeeplinkflowState(flowState);
            } else {
              chatListFragment.onNewGroupInviteFlowState(flowState);
            }
          }
        }
      }
    } catch (Throwable throwable) {
      // Passes the exception on unchanged, including checked ones such as a JSONException from
      // put.
      throw rethrow(throwable);
    }
  }

  // Pops entries until the route's entry is on top or nothing more can be popped.
  private final void popBackStackUntilRoute(FragmentManager fragmentManager) {
    while (!Objects.equals(this.routeName, this.getTopBackStackName(fragmentManager))
        && fragmentManager.popBackStackImmediate()) {
    }
  }

  private final Fragment findRouteFragment(FragmentManager fragmentManager) {
    return fragmentManager.findFragmentByTag(this.routeName);
  }

  private final  String getTopBackStackName(FragmentManager fragmentManager) {
    if (fragmentManager.getBackStackEntryCount() >= 1) {
      // The top entry is the last index. An empty stack or an unnamed top entry gives "", so the
      // loop in popBackStackUntilRoute compares against a string, not null.
      String name = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
      if (name != null) {
        return name;
      }
    }
    return "";
  }

  private final void commitFragment(BaseFragment fragment, FragmentManager fragmentManager) {
    if(fragment != null){
      try {
        // replace swaps out whatever this container holds and tags the new fragment with routeName
        // for findRouteFragment. commitNow applies it synchronously, before attachFragment
        // continues, and adds no back stack entry.
        fragmentManager.beginTransaction().replace(this.getId(), fragment, this.routeName).commitNow();
      } catch (Exception e) {
        // A failed commit is reported and swallowed, so attachFragment still goes on to the
        // group-invite handling.
        ErrorReporter.report((Throwable) e);
        e.printStackTrace();
      }
    }

  }

  private final GroupChatWindowFragment createGroupChatWindow(ReadableMap map) {
    GroupChatWindowFragment fragment = new GroupChatWindowFragment();
    // groupId is read without hasKey, and a null becomes "" below.
    String groupId = map.getString("groupId");
    String screen = map.hasKey("screen") ? map.getString("screen") : null;
    // Example: {groupId:"g"} gives ("g", "", "", false, false, true, false, "none", "", null).
    // That is: contestChatType "none", showMenuBar true, the other flags false, and chatRouteName
    // null.
    String contestChatType = map.hasKey("contestChatType") ? map.getString("contestChatType") : "none";
    boolean isGroupLeaderboard = map.hasKey("isGroupLeaderboard") && map.getBoolean("isGroupLeaderboard");
    boolean showMenuBar = map.hasKey("showMenuBar") ? map.getBoolean("showMenuBar") : true;
    boolean isMinimizeButtonVisible = map.hasKey("isMinimizeButtonVisible") && map.getBoolean("isMinimizeButtonVisible");
    String entryPoint = map.hasKey("entryPoint") ? map.getString("entryPoint") : "";
    String chatRouteName = map.hasKey("routeName") ? map.getString("routeName") : null;
    String contestId = map.hasKey("contestId") ? map.getString("contestId") : "";
    boolean showGroupLeaderboard = map.hasKey("showGroupLeaderboard") && map.getBoolean("showGroupLeaderboard");
    fragment.setFlowState(new GroupChatFlowState(
        groupId == null ? "" : groupId,
        screen == null ? "" : screen,
        contestId,
        isGroupLeaderboard,
        isMinimizeButtonVisible,
        showMenuBar,
        showGroupLeaderboard,
        contestChatType == null ? "none" : contestChatType,
        entryPoint == null ? "" : entryPoint,
        chatRouteName));
    return fragment;
  }

  private final OneToOneChatWindowFragment createOneToOneChatWindow(ReadableMap map) {
    OneToOneChatWindowFragment fragment = new OneToOneChatWindowFragment();
    String groupId = map.getString("groupId");
    // Unlike the group window, screen is read without hasKey. Here a null contestChatType maps to
    // "", not "none".
    String screen = map.getString("screen");
    boolean isFromProfile = map.hasKey("isFromProfile") ? map.getBoolean("isFromProfile") : false;
    String contestId = map.hasKey("contestId") ? map.getString("contestId") : "";
    String contestChatType = map.hasKey("contestChatType") ? map.getString("contestChatType") : "none";
    boolean showMenuBar = map.hasKey("showMenuBar") ? map.getBoolean("showMenuBar") : true;
    String entryPoint = map.hasKey("entryPoint") ? map.getString("entryPoint") : "";
    boolean isMinimizeButtonVisible = map.hasKey("isMinimizeButtonVisible") ? map.getBoolean("isMinimizeButtonVisible") : false;
    String chatRouteName = map.hasKey("routeName") ? map.getString("routeName") : null;
    fragment.setFlowState(new OneToOneChatFlowState(
        groupId == null ? "" : groupId,
        isFromProfile,
        screen == null ? "" : screen,
        contestId,
        isMinimizeButtonVisible,
        showMenuBar,
        contestChatType == null ? "" : contestChatType,
        entryPoint == null ? "" : entryPoint,
        chatRouteName));
    return fragment;
  }

  private final ChatListFragment createChatList(ReadableMap map) {
    ChatListFragment fragment = new ChatListFragment();
    FlowState flowState = new FlowState(FlowStates.CHAT_GROUP_LIST, null, 2, null);
    // The flag is false when map is null, as on the isChatListShown path, or when the key is
    // missing.
    flowState.putExtra("isFromChatWindowDeeplink",
        (Serializable) Boolean.valueOf(map != null && map.hasKey("isFromChatWindowDeeplink")
            && map.getBoolean("isFromChatWindowDeeplink")));
    // Only a GROUP_INVITE flowStateName with a non-null groupId replaces the flow state. The new
    // GroupInviteFlowState gets only timeStamp, not the deeplink flag set above.
    if (map != null && map.hasKey("flowStateName") && FlowStates.GROUP_INVITE.name().equals(map.getString("flowStateName"))) {
      String groupId = map.getString("groupId");
      if (groupId != null) {
        flowState = new GroupInviteFlowState(groupId);
        flowState.putExtra("timeStamp", (Serializable) map.getString("timeStamp"));
      }
    }
    fragment.setFlowState(flowState);
    return fragment;
  }

  private final boolean isChatListShown() {
    FragmentManager fragmentManager = FragmentManager.findFragment(this).getChildFragmentManager();
    // Looks up by the class's simple name as the tag, not by the route tag that commitFragment
    // uses.
    Fragment fragment = fragmentManager.findFragmentByTag(ChatListFragment.class.getSimpleName());
    return fragment instanceof ChatListFragment;
  }

  // Runs measure and layout again on every frame.
  private final void scheduleMeasure() {
    frameCallback = new Choreographer.FrameCallback() {
      @Override
      public void doFrame(long frameTimeNanos) {
        // Forces children, including views added by the committed fragment, to be re-measured and
        // laid out every frame. It also notifies global-layout listeners each frame.
        measureAndLayout();
        getViewTreeObserver().dispatchOnGlobalLayout();
        // Re-posting from inside the callback keeps the loop running. The callback is removed
        // when the view detaches.
        Choreographer.getInstance().postFrameCallback(this);
      }
    };
    Choreographer.getInstance().postFrameCallback(frameCallback);
  }

  public final void measureAndLayout() {
    // The last measured size is passed back as an exact spec, so this view keeps its size while
    // its children are re-measured. Before any measure pass both sizes are 0.
    this.measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.EXACTLY));
    layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
  }

  @Override
  public void onViewRemoved(View child) {
    BaseFragment current = this.currentFragment;
    // Only chat window fragments have their message list cleared. Chat list fragments pass
    // straight through.
    BaseChatWindowFragment chatWindowFragment = current instanceof BaseChatWindowFragment ? (BaseChatWindowFragment) current : null;
    if (chatWindowFragment != null) {
      ViewGroup chatMessageRecyclerView = chatWindowFragment.getChatMessageRecyclerView();
      if (chatMessageRecyclerView != null) {
        // Runs before super on removal of any child, not only the fragment's view.
        chatMessageRecyclerView.removeAllViews();
      }
    }
    super.onViewRemoved(child);
  }

  @Override
  protected void onDetachedFromWindow() {
    // The frame loop stops and this reference is dropped. The committed fragment stays in the
    // FragmentManager.
    if (frameCallback != null) {
      Choreographer.getInstance().removeFrameCallback(frameCallback);
      frameCallback = null;
    }
    this.currentFragment = null;
    super.onDetachedFromWindow();
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
