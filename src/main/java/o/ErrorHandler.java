/*
 * Turns failed calls into an ErrorModel and shows them to the user as a top snack bar, a
 * session-expired login dialog or an other-device dialog, and logs server errors to analytics. One
 * shared instance weakly holds the current BaseActivity, which is set through setActivity and
 * supplies colors and dialogs. toErrorModel normalizes Retrofit, Apollo and other throwables, and
 * showError and handleResult then pick the display from the message code, the HTTP status or the
 * action.
 */
package o;

import android.app.Activity;
import android.view.View;

import com.apollographql.apollo.exception.ApolloHttpException;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.FlipNavigate;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.NewEvents;
import com.app.dream11.topsnackbar.TSnackbar;
import com.app.dream11.utils.FlowStates;
import com.app.dream11Pro.R;
import com.garmeza.feature.react.ReactRoute;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.Collections;

import retrofit2.HttpException;

import common.Analytics;
import common.Tracker;
import shared.ErrorFeatureResponse;

public class ErrorHandler {
  /**
   * Guards first creation in getInstance, so two threads racing past the null check still create
   * only one instance.
   */
  private static final Object LOCK = new Object();
  public static ErrorHandler instance;
  /**
   * Held weakly so this singleton doesn't keep a finished activity alive; currentActivity returns
   * null when it is unset or cleared.
   */
  private WeakReference<BaseActivity> activityRef;
  /**
   * The session-expired dialog is kept across calls, and loginDialogActivity records the activity
   * it was built for.
   */
  private ConfirmDialog loginDialog = null;
  private WeakReference<Activity> loginDialogActivity;

  public static ErrorHandler getInstance() {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new ErrorHandler();
        }
      }
    }
    return instance;
  }

  private ErrorHandler() {
  }

  public void setActivity(BaseActivity baseActivity) {
    this.activityRef = new WeakReference<BaseActivity>(baseActivity);
  }

  private BaseActivity currentActivity() {
    return activityRef != null ? activityRef.get() : null;
  }

  /**
   * Passes false for showLoginError, so a session-expired code still leads to login and server
   * errors are still reported.
   */
  public void showError(View view, ErrorModel errorModel) {
    showErrorInternal(view, errorModel, false);
  }

  /** A screen's error result: its message on the snack bar. */
  public void showError(View view, ErrorResult errorResult) {
    if (errorResult != null && errorResult.getMessage() != null) {
      showErrorMessage(view, errorResult.getMessage());
    }
  }

  public void showErrorView(View view, ErrorResult errorResult) {
    showError(view, errorResult);
  }

  /** A message without an error code: its title and text on the snack bar. */
  public void showErrorMessage(View view, ErrorMessage message) {
    showSnackbar(view, message.getTitle(), message.getMessage(),
        view.getResources().getColor(R.color.light_gray));
  }

  public void showErrorInternal(View view, ErrorModel errorModel, boolean showLoginError) {
    final BaseActivity reference = currentActivity();

    try {
      // The constant is the receiver of equals, so a null message code falls through to the other
      // branches.
      if (AppConstants.SESSION_EXPIRED_CODE.equals(errorModel.getError().getMsgCode())) {
        redirectToLogin();
      } else if (showLoginError) {
        showSnackbar(view, errorModel.getError().getMsgTitle(), errorModel.getError().getMsgText(),
            reference.getResources()
                .getColor(R.color.color_e54134));
      } else {
        // At status 500 and above, the text is replaced by a generic apology unless the message
        // code is MG0119, whose own text is then shown without a title.
        if (errorModel.getError().getHttpCode() >= 500) {
          if ("MG0119".equalsIgnoreCase(errorModel.getError().getMsgCode())) {
            showSnackbar(view, "", errorModel.getError().getMsgText(),
                reference.getResources().getColor(R.color.light_gray));
          } else {
            showSnackbar(view, "",
                "Sorry, we have an issue. We’ll be back in no time!",
                reference.getResources().getColor(R.color.light_gray));
          }
        } else {
          showSnackbar(view, errorModel.getError().getMsgTitle(),
              errorModel.getError().getMsgText(),
              reference.getResources().getColor(R.color.light_gray));
        }
      }
      // Reporting happens after display, and reportApiError itself drops any status of 499 or
      // less.
      if (errorModel != null && errorModel.getError() != null && !showLoginError) {
        reportApiError(errorModel.getError().getApiEndPoint(), errorModel.getError().getHttpCode());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends one event per server error with the status and only the endpoint's path; for example,
   * /v1/teams?id=7 is logged as /v1/teams.
   */
  public static void reportApiError(final String api, final int statusCode) {
    if (statusCode > 499) {
      try {
        NewEvents events = new NewEvents("Client received API Error", EventCategory.UNKNOWN);
        // A malformed or null endpoint throws here and is caught below, so no event is sent.
        URI uri = URI.create(api);
        events.addProperty("statusCode", statusCode);
        events.addProperty("api", uri.getPath());
        Analytics.get().trackEvent(events, com.app.dream11.integration.EventTracker.IN_HOUSE);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Every result is reported first, and a 403 then stops before anything is shown to the user.
   */
  public void handleResult(View view, ErrorFeatureResponse apiResult) {
    final BaseActivity reference = currentActivity();
    if (apiResult != null) {
      reportApiError(apiResult.getEndpoint(), apiResult.getStatusCode());
      if (apiResult.getStatusCode() == 403) {
        return;
      }
      // A logout action opens the session-expired dialog without needing data, while the
      // login-error dialog and the default snack bar act only when the data is an ErrorMessage.
      switch (apiResult.getAction()) {
        case SHOW_LOGOUT:
          redirectToLogin();
          break;
        case SHOW_LOGIN_ERROR_DIALOG:
          if (apiResult.getData() instanceof ErrorMessage) {
            showErrorMessageDialog((ErrorMessage) apiResult.getData());
          }
          break;
        default:
          if (apiResult.getData() instanceof ErrorMessage) {
            showSnackbar(view,
                ((ErrorMessage) apiResult.getData()).getTitle(),
                ((ErrorMessage) apiResult.getData()).getMessage(),
                reference.getResources().getColor(R.color.light_gray));
          }
          break;
      }
    }
  }

  /**
   * Converts as the overload below does, then records the endpoint so that reportApiError can log
   * it later.
   */
  public ErrorModel toErrorModel(final String endpoint, final Throwable throwable) {
    final ErrorModel errorModel = toErrorModel(throwable);
    if (errorModel != null && errorModel.getError() != null) {
      errorModel.getError().setApiEndPoint(endpoint);
    }
    return errorModel;
  }

  /**
   * Tries these in order: the throwable or its cause already being an ErrorModel, a Retrofit
   * HttpException parsed from its response, and an Apollo HTTP exception. Failing those, it falls
   * back to a network-issue message when offline or a default ErrorModel otherwise, and the
   * throwable is kept as the inner exception.
   */
  public ErrorModel toErrorModel(final Throwable throwable) {
    if (throwable instanceof ErrorModel) {
      return (ErrorModel) throwable;
    }
    if (throwable.getCause() != null && throwable.getCause() instanceof ErrorModel) {
      return (ErrorModel) throwable.getCause();
    }

    ErrorModel errorModel = null;
    try {
      if (throwable != null) {
        if (throwable instanceof HttpException) {
          // An unparseable body falls back to the network-issue text, and the HTTP code is set
          // after that so it is kept either way.
          errorModel = ResponseParser.parse(((HttpException) throwable).response());
          if (errorModel == null) {
            errorModel =
                new ErrorModel("", DreamApplication.getAppContext().getString(R.string.network_issue));
          }
          errorModel.getError().setHttpCode(((HttpException) throwable).code());
        }
        if (throwable instanceof ApolloHttpException) {
          errorModel = ErrorHandler.fromApolloException(((ApolloHttpException) throwable));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (errorModel == null) {
      if (!NetworkUtils.isNetworkConnected(DreamApplication.getContext())) {
        errorModel =
            new ErrorModel("", DreamApplication.getAppContext().getString(R.string.network_issue));
      } else {
        errorModel = new ErrorModel();
      }
    }

    if (throwable != null) {
      errorModel.getError().setInnerException(throwable);
    }
    return errorModel;
  }

  /**
   * Keeps only the status code and the exception message; no title or message code is set.
   */
  public static ErrorModel fromApolloException(ApolloHttpException e) {
    ErrorModel errorModel = new ErrorModel();
    errorModel.getError().setHttpCode(e.code());
    errorModel.getError().setMessage(e.getMessage());
    return errorModel;
  }

  /**
   * The positive button starts the login flow, the negative one opens a help page and tracks the
   * message, and the cross button does nothing.
   */
  private void showErrorMessageDialog(final ErrorMessage msg) {
    final BaseActivity reference = currentActivity();
    if (reference == null) {
      return;
    }

    new ActionDialog(reference, new ActionDialog.Listener() {
      @Override
      public void onPositiveButtonClicked() {
        performLogin();
      }

      @Override
      public void onNegativeButtonClicked() {
        NetworkUtils.openWebLink(reference, "HELP", "https://support.example/hc/en-us/articles/360020774352");
        Tracker tracker = new Tracker();
        tracker.trackError(msg.getMessage());
      }

      @Override
      public void onCrossButtonClicked() {

      }
    }, reference.getString(R.string.logged_in_on_another_device_title),
        reference.getString(R.string.logged_in_on_another_device_message),
        reference.getString(R.string.action_login_less_capital),
        reference.getString(R.string.action_cancel), null,
        R.drawable.ic_vector_spot_illustrations, false).show();
  }

  private void performLogin() {
    final BaseActivity reference = currentActivity();
    if (reference != null) {
      FlowState flowState = new FlowState(FlowStates.LOGIN);
      reference.performFlowOperation(flowState);
    }
  }

  public void redirectToLogin() {
    showLoginDialog(currentActivity());
  }

  /**
   * Does nothing for a missing or finishing activity, or for a user who is already logged out.
   */
  public void showLoginDialog(final Activity activity) {
    if (activity == null || activity.isFinishing()) {
      return;
    }

    if (isLoggedOut()) {
      return;
    }

    final AppState appState = new AppState();

    Tracker tracker = new Tracker();
    tracker.trackEvent("auto");

    // Built once per activity and reused until its confirm action clears it, so repeated session
    // errors show a single dialog.
    if (loginDialog != null
        && (loginDialogActivity == null || loginDialogActivity.get() != activity)) {
      loginDialog = null;
    }
    if (loginDialog == null) {
      loginDialogActivity = new WeakReference<Activity>(activity);
      loginDialog = new ConfirmDialog(
          activity,
          () -> {
            if (!activity.isFinishing()) {
              appState.getHaptikSdk().logout();
            }
            appState.getSettings().getInitSettings();
            if (activity instanceof ReactHomeActivity) {
              ((ReactHomeActivity) activity).navigateTo(Collections.emptyMap(), ReactRoute.PreLogin.name(),
                  FlipNavigate.CLEAR_STACK);
            } else {
              FlowState flowState = new FlowState(FlowStates.LOGIN_SELECTION);
              flowState.clearTask();
              flowState.putExtra("shouldStartActivity", true);
              FlowNavigator.INSTANCE.navigate(flowState, activity);
            }
            // Cleared so that the next session error builds a fresh dialog.
            loginDialog = null;
          },
          activity.getString(R.string.session_expired_title),
          activity.getString(R.string.session_expired_subtitle),
          activity.getString(R.string.action_login),
          R.drawable.ic_vector_spot_illustrations
      );
      // Back presses and outside taps don't dismiss it, so the user must go through the confirm
      // action.
      loginDialog.setCancelable(false);
      loginDialog.setCanceledOnTouchOutside(false);
    }
    // A reused dialog that is already showing is not shown a second time.
    if (!loginDialog.isShowing()) {
      loginDialog.show();
    }
  }

  private static boolean isLoggedOut() {
    return !DreamApplication.getInstance().getInitSettings().getUser()
        .isUserLoggedIn();
  }

  /**
   * A null view shows nothing; the title and message are passed through StringResolver with the
   * view's context before display.
   */
  private static void showSnackbar(View view, String title, String msg, int backgroundColor) {
    if (view != null) {
      TSnackbar.make(view,
          StringResolver.resolve(view.getContext(), title),
          StringResolver.resolve(view.getContext(), msg),
          0)
          .setBackgroundColor(backgroundColor)
          .show();
    }
  }

  /**
   * Wraps the generic something-wrong text in an ErrorModel and shows it on the current activity's
   * root view through showError.
   */
  public void showDefaultError() {
    final BaseActivity reference = currentActivity();
    try {
      if (reference != null) {
        showError(reference.getRootView(),
            new ErrorModel(DreamApplication.getAppContext().getString(R.string.error_something_wrong)));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
