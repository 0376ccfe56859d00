/*
 * Sends the SDK's analytics, page and campaign data to the backend through Retrofit, with one
 * static method per endpoint. Each method builds a JSON payload, reads the app key, app and OS
 * versions, user id, device id and model and SDK version from the SdkManager singleton, passes
 * them with the payload string to a PlotlineApi call, and enqueues it asynchronously. Most methods
 * ignore the reply. initSdk, uploadPageImage and triggerCampaign hand a parsed reply onward, and
 * initSdk and triggerCampaign wrap the call in an AsyncTask. uploadPageImage chains two requests
 * and deletes the local image on each outcome it handles.
 */
package o;

import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import core.SdkManager;
import so.plotline.insights.EventLogger;
import so.plotline.insights.Network.PlotlineApi;

/**
 * Holds no fields: every call fetches the PlotlineRetrofit and SdkManager singletons anew, so the
 * only shared state is what those singletons hold.
 */
public class InsightsTracker {
  // What initSdk, uploadPageImage and triggerCampaign hand their parsed reply to (o.ResponseCallback is
  // another thing, the app's response dispatcher).
  public interface ResponseCallback {
    /**
     * uploadPageImage passes only the reply's "data" object here, while triggerCampaign passes the
     * whole reply object.
     */
    void onSuccess(JSONObject response);
  }

  /**
   * The reply and any network failure are discarded, and nothing here retries, so events lost in
   * transit are gone.
   */
  public static void trackEvents(JSONArray eventsJson) {
    PlotlineApi insightsApi = PlotlineRetrofit.getInstance().create(PlotlineApi.class);
    SdkManager insightsSdk = SdkManager.getInstance();

    JSONObject requestPayload = new JSONObject();

    try {
      // With Android's JSONObject, a null eventsJson makes put remove the key, so the request
      // still goes out with an empty object.
      requestPayload.put("eventsData", eventsJson);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The metadata arguments follow PlotlineApi's parameter order, repeated in every method here.
    // A null getDeviceInfo() or getUserProfile() throws NullPointerException on the caller's
    // thread before anything is enqueued.
    Call<ResponseBody> request = insightsApi.trackEvent(
      insightsSdk.getAppKey(),
      insightsSdk.getDeviceInfo().getAppVersion(),
      insightsSdk.getUserProfile().getUserId(),
      insightsSdk.getDeviceInfo().getOsVersion(),
      insightsSdk.getDeviceInfo().getDeviceId(),
      insightsSdk.getDeviceInfo().getDeviceModel(),
      insightsSdk.getSdkVersion(),
      requestPayload.toString()
    );

    // enqueue returns at once. These empty callbacks mean HTTP errors and connection failures
    // leave no trace.
    request.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });
  }

  /**
   * Sends the previously saved reply, if any, along with the init request, then hands the new
   * parsed reply, the old one and the callback to a SaveResponseTask.
   */
  public static void initSdk(ResponseCallback callback) {
    PlotlineApi insightsApi = PlotlineRetrofit.getInstance().create(PlotlineApi.class);
    SdkManager insightsSdk = SdkManager.getInstance();

    JSONObject requestPayload = new JSONObject();

    // A null result means nothing is stored, and then the payload is sent as an empty object
    // without "oldResponseBody".
    String oldResponse = SaveResponseTask.getSavedResponse();

    if (oldResponse != null) {
      try {
        requestPayload.put("oldResponseBody", oldResponse);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    Call<ResponseBody> request = insightsApi.initSdk(
      insightsSdk.getAppKey(),
      insightsSdk.getDeviceInfo().getAppVersion(),
      insightsSdk.getUserProfile().getUserId(),
      insightsSdk.getDeviceInfo().getOsVersion(),
      insightsSdk.getDeviceInfo().getDeviceId(),
      insightsSdk.getDeviceInfo().getDeviceModel(),
      insightsSdk.getSdkVersion(),
      requestPayload.toString()
    );

    // Every failure here ends silently: a connection failure, an unsuccessful reply, or a body
    // that is not a JSON object. In each case no SaveResponseTask starts.
    request.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          // Retrofit leaves body() null for non-2xx replies and for 204/205, so the callback path
          // is taken only for a successful reply with content.
          if (response.body() == null) {
            if (response.errorBody() != null) {
              // Consume the error body
              response.errorBody().string();
            }
          } else {
            // string() reads the whole body into memory and closes it, so it can be called only
            // once per response.
            String responseBody = response.body().string();
            // A reply that is not a JSON object throws JSONException here, and the catch below
            // drops it.
            JSONObject responseJson = new JSONObject(responseBody);
            // oldResponse is the value read before the request was sent, so the task compares
            // against what the server actually received, even if storage changed in between.
            SaveResponseTask saveResponseTask = new SaveResponseTask(
              oldResponse,
              responseJson,
              callback
            );

            // THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing it behind other
            // AsyncTasks on the default serial executor.
            saveResponseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
          }
        } catch (IOException | JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });
  }

  /**
   * Optional arguments add their key only when non-null. For example, ("tap", ["a","b"], null,
   * null) sends {"eventName":"tap","propertyKeys":["a","b"]}, while an empty list still sends an
   * empty array.
   */
  public static void registerEvent(String event, List<String> propertyList, String className, List<String> elementIds) {
    PlotlineApi insightsApi = PlotlineRetrofit.getInstance().create(PlotlineApi.class);
    SdkManager insightsSdk = SdkManager.getInstance();

    JSONObject requestPayload = new JSONObject();

    try {
      // A null event removes the key instead of storing null.
      requestPayload.put("eventName", event);
      if (propertyList != null) {
        JSONArray jsonArray = new JSONArray();
        for (String property : propertyList) {
          jsonArray.put(property);
        }
        requestPayload.put("propertyKeys", jsonArray);
      }

      if (className != null) {
        requestPayload.put("activityName", className);
      }

      if (elementIds != null) {
        JSONArray jsonArray = new JSONArray();
        for (String elemId : elementIds) {
          jsonArray.put(elemId);
        }
        requestPayload.put("androidIds", jsonArray);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> request = insightsApi.registerEvent(
      insightsSdk.getAppKey(),
      insightsSdk.getDeviceInfo().getAppVersion(),
      insightsSdk.getUserProfile().getUserId(),
      insightsSdk.getDeviceInfo().getOsVersion(),
      insightsSdk.getDeviceInfo().getDeviceId(),
      insightsSdk.getDeviceInfo().getDeviceModel(),
      insightsSdk.getSdkVersion(),
      requestPayload.toString()
    );

    request.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });
  }

  /**
   * The reply is ignored. With a null attributes array the payload is sent as an empty object.
   */
  public static void registerAttributes(JSONArray attributes) {
    PlotlineApi insightsApi = PlotlineRetrofit.getInstance().create(PlotlineApi.class);
    SdkManager insightsSdk = SdkManager.getInstance();

    JSONObject requestPayload = new JSONObject();

    try {
      requestPayload.put("attributes", attributes);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> request = insightsApi.registerAttribute(
        insightsSdk.getAppKey(),
        insightsSdk.getDeviceInfo().getAppVersion(),
        insightsSdk.getUserProfile().getUserId(),
        insightsSdk.getDeviceInfo().getOsVersion(),
        insightsSdk.getDeviceInfo().getDeviceId(),
        insightsSdk.getDeviceInfo().getDeviceModel(),
        insightsSdk.getSdkVersion(),
        requestPayload.toString()
    );

    request.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });
  }

  /**
   * Records one answer for one question. A null iid, qid, ansJson or isCompleted drops that key
   * from the payload rather than sending JSON null.
   */
  public static void saveResponse(String iid, String qid, JSONArray ansJson, Boolean isCompleted) {
    PlotlineApi insightsApi = PlotlineRetrofit.getInstance().create(PlotlineApi.class);
    SdkManager insightsSdk = SdkManager.getInstance();

    JSONObject requestPayload = new JSONObject();

    try {
      requestPayload.put("studyId", iid);
      requestPayload.put("questionId", qid);
      requestPayload.put("answer", ansJson);
      requestPayload.put("isCompleted", isCompleted);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> request = insightsApi.saveResponse(
      insightsSdk.getAppKey(),
      insightsSdk.getDeviceInfo().getAppVersion(),
      insightsSdk.getUserProfile().getUserId(),
      insightsSdk.getDeviceInfo().getOsVersion(),
      insightsSdk.getDeviceInfo().getDeviceId(),
      insightsSdk.getDeviceInfo().getDeviceModel(),
      insightsSdk.getSdkVersion(),
      requestPayload.toString()
    );

    request.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });
  }

  /**
   * Asks the page API for an upload URL, sends the image file to that URL, and gives the callback
   * the "data" object only after a successful upload. The image at imagePath is deleted whatever
   * the outcome.
   */
  public static void uploadPageImage(String clientId, String imagePath, ResponseCallback callback) {
    // getPageInstance is a separate Retrofit instance from getInstance, used here and in
    // registerPage.
    PlotlineApi insightsApi = PlotlineRetrofit.getPageInstance().create(PlotlineApi.class);
    SdkManager insightsSdk = SdkManager.getInstance();

    JSONObject requestPayload = new JSONObject();

    try {
      requestPayload.put("clientPageId", clientId);
      requestPayload.put("operation", "putObject");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Unlike the other endpoints, this one also takes the session id, placed just before the
    // payload.
    Call<ResponseBody> request = insightsApi.getUploadUrl(
        insightsSdk.getAppKey(),
        insightsSdk.getDeviceInfo().getAppVersion(),
        insightsSdk.getUserProfile().getUserId(),
        insightsSdk.getDeviceInfo().getOsVersion(),
        insightsSdk.getDeviceInfo().getDeviceId(),
        insightsSdk.getDeviceInfo().getDeviceModel(),
        insightsSdk.getSdkVersion(),
        insightsSdk.getSessionId(),
        requestPayload.toString()
    );

    request.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // No body means an unsuccessful or empty reply. The image is deleted and the callback is
        // never reached.
        if (response.body() == null) {
          DeleteFileTask deleteFileTask = new DeleteFileTask(imagePath);
          deleteFileTask.execute();
          return;
        }

        try {
          // Expects a reply shaped like {"data":{"url":...}}. A missing "data" throws
          // JSONException, which is handled below.
          JSONObject obj = new JSONObject(response.body().string()).getJSONObject("data");

          // Shadows the outer proxy with a fresh one from the same page instance.
          PlotlineApi insightsApi = PlotlineRetrofit.getPageInstance().create(PlotlineApi.class);

          // OkHttp reads the file only when the request is written. It must therefore stay on disk
          // until the upload finishes, which is why, once the upload is enqueued, DeleteFileTask runs
          // only from its completion callbacks.
          RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"),
              new File(imagePath));

          // getString throws JSONException when "url" is absent, and the catch below then deletes
          // the file.
          Call<ResponseBody> fileRequest = insightsApi.uploadFile(obj.getString("url"), fileRequestBody);

          fileRequest.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
              // The file is deleted before success is checked, so it is removed whether or not the
              // upload was accepted.
              DeleteFileTask deleteFileTask = new DeleteFileTask(imagePath);
              deleteFileTask.execute();
              // A non-2xx upload reply ends without calling the callback, so the caller learns
              // nothing.
              if (response.isSuccessful()) {
                callback.onSuccess(obj);
              }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
              DeleteFileTask deleteFileTask = new DeleteFileTask(imagePath);
              deleteFileTask.execute();
            }
          });

        } catch (JSONException e) {
          e.printStackTrace();
          DeleteFileTask deleteFileTask = new DeleteFileTask(imagePath);
          deleteFileTask.execute();
        } catch (IOException e) {
          e.printStackTrace();
          DeleteFileTask deleteFileTask = new DeleteFileTask(imagePath);
          deleteFileTask.execute();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The upload URL could not be fetched at all, so the image is discarded without any upload
        // attempt.
        DeleteFileTask deleteFileTask = new DeleteFileTask(imagePath);
        deleteFileTask.execute();
      }
    });
  }

  /**
   * Registers a screen by its uploaded image URL, pixel height and width, element list and
   * orientation string. The reply is ignored.
   */
  public static void registerPage(String imageUrl, String clientId, int pageHeight, int pageWidth, JSONArray elements, String screenOrientation) {
    PlotlineApi insightsApi = PlotlineRetrofit.getPageInstance().create(PlotlineApi.class);
    SdkManager insightsSdk = SdkManager.getInstance();

    JSONObject requestPayload = new JSONObject();

    try {
      requestPayload.put("clientPageId", clientId);
      requestPayload.put("pageImage", imageUrl);
      requestPayload.put("pageHeight", pageHeight);
      requestPayload.put("pageWidth", pageWidth);
      requestPayload.put("pageElements", elements);
      requestPayload.put("pageOrientation", screenOrientation);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> request = insightsApi.registerPage(
        insightsSdk.getAppKey(),
        insightsSdk.getDeviceInfo().getAppVersion(),
        insightsSdk.getUserProfile().getUserId(),
        insightsSdk.getDeviceInfo().getOsVersion(),
        insightsSdk.getDeviceInfo().getDeviceId(),
        insightsSdk.getDeviceInfo().getDeviceModel(),
        insightsSdk.getSdkVersion(),
        requestPayload.toString()
    );

    request.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });
  }

  /**
   * The payload can only be built after user attributes are looked up, so everything from building
   * to sending happens inside the lambda given to UserAttributesTask. triggerCampaign itself
   * returns before any network work.
   */
  public static void triggerCampaign(List<TriggerConfig> items, String triggerEvent, JSONObject properties, ResponseCallback callback) {
    PlotlineApi insightsApi = PlotlineRetrofit.getInstance().create(PlotlineApi.class);
    SdkManager insightsSdk = SdkManager.getInstance();

    Set<String> attributeKeySet = new HashSet<>();

    // A HashSet merges keys across items. For example, ["age","city"] and ["city"] become
    // {"age","city"} in no fixed order. A null items list or a null userAttributes list throws
    // NullPointerException here.
    for (TriggerConfig trackedItem : items) {
      attributeKeySet.addAll(trackedItem.userAttributes);
    }

    UserAttributesTask userAttributesTask = new UserAttributesTask(new ArrayList<>(attributeKeySet), (List<Attribute> attributes) -> {
      JSONObject requestPayload = new JSONObject();
      JSONArray flowIdArray = new JSONArray();
      JSONArray journeyFlowIdsArray = new JSONArray();
      JSONArray iidArray = new JSONArray();
      JSONArray journeyIdsArray = new JSONArray();
      JSONObject userAttribs = new JSONObject();

      try {
        for (TriggerConfig trackedItem : items) {
          // Items are sorted by their type string. A type other than FLOW, JOURNEY or STUDY is
          // left out of the payload, and a FLOW item is cast to FlowConfig.
          switch (trackedItem.type) {
            case "FLOW":
              FlowConfig flow = (FlowConfig) trackedItem;
              // A flow inside a journey goes into journeyFlowIds as a pair. For example, flowId
              // "f1" with journeyId "j1" gives [{"journeyId":"j1","flowId":"f1"}]. With journeyId
              // null, "f1" goes into flowIds instead.
              if (flow.journeyId != null) {
                JSONObject journeyFlow = new JSONObject();
                journeyFlow.put("journeyId", flow.journeyId);
                journeyFlow.put("flowId", flow.flowId);
                journeyFlowIdsArray.put(journeyFlow);
              } else {
                flowIdArray.put(flow.flowId);
              }
              break;
            case "JOURNEY":
              // JOURNEY and STUDY items carry their id in the base flowId field.
              journeyIdsArray.put(trackedItem.flowId);
              break;
            case "STUDY":
              iidArray.put(trackedItem.flowId);
              break;
          }
        }

        // If two attributes share a name, the later value overwrites the earlier one. A null value
        // removes the key.
        for (Attribute attrib : attributes) {
          userAttribs.put(attrib.attributeName, attrib.attributeValue);
        }

        // All four arrays are always present, empty when no item matched, so the server receives
        // [] rather than a missing key.
        requestPayload.put("flowIds", flowIdArray);
        requestPayload.put("studyIds", iidArray);
        requestPayload.put("journeyIds", journeyIdsArray);
        requestPayload.put("journeyFlowIds", journeyFlowIdsArray);
        requestPayload.put("triggerEvent", triggerEvent);
        // A null properties argument is replaced by {}, so "properties" is always an object.
        if (properties != null) {
          requestPayload.put("properties", properties);
        } else {
          requestPayload.put("properties", new JSONObject());
        }
        requestPayload.put("userAttributes", userAttribs);

      } catch (JSONException e) {
        // A JSONException partway through leaves the payload only partly filled, and it is still
        // sent.
        e.printStackTrace();
      }

      Call<ResponseBody> request = insightsApi.triggerCampaign(
          insightsSdk.getAppKey(),
          insightsSdk.getDeviceInfo().getAppVersion(),
          insightsSdk.getUserProfile().getUserId(),
          insightsSdk.getDeviceInfo().getOsVersion(),
          insightsSdk.getDeviceInfo().getDeviceId(),
          insightsSdk.getDeviceInfo().getDeviceModel(),
          insightsSdk.getSdkVersion(),
          requestPayload.toString()
      );

      request.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          // Unsuccessful or empty replies end here without calling the callback.
          if (response.body() == null) {
            return;
          }

          try {
            String responseStr = response.body().string();
            JSONObject obj = new JSONObject(responseStr);

            callback.onSuccess(obj);
          } catch (IOException | JSONException e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {

        }
      });
    });

    // Starting the task is the only work done synchronously after collecting the keys.
    userAttributesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Posts a flow step action, saves the "nextFlow" from the reply into the session tracker, and
   * logs a local analytics event.
   */
  public static void saveFlowAction(String fid, String sid, String jid, String actionType, String action, Boolean isCompleted) {
    PlotlineApi insightsApi = PlotlineRetrofit.getInstance().create(PlotlineApi.class);
    SdkManager insightsSdk = SdkManager.getInstance();

    JSONObject requestPayload = new JSONObject();

    try {
      requestPayload.put("flowId", fid);
      requestPayload.put("stepId", sid);
      requestPayload.put("actionType", actionType);
      requestPayload.put("action", action);
      requestPayload.put("isCompleted", isCompleted);
      // An empty journey id is treated the same as null, and the key is omitted.
      if (jid != null && !jid.isEmpty()) {
        requestPayload.put("journeyId", jid);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> request = insightsApi.saveFlowAction(
      insightsSdk.getAppKey(),
      insightsSdk.getDeviceInfo().getAppVersion(),
      insightsSdk.getUserProfile().getUserId(),
      insightsSdk.getDeviceInfo().getOsVersion(),
      insightsSdk.getDeviceInfo().getDeviceId(),
      insightsSdk.getDeviceInfo().getDeviceModel(),
      insightsSdk.getSdkVersion(),
      requestPayload.toString()
    );

    request.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.body() == null) {
          return;
        }

        try {
          String responseStr = response.body().string();
          JSONObject obj = new JSONObject(responseStr);
          // The reply must contain data.nextFlow as an object. Otherwise getJSONObject throws, the
          // broad catch swallows it, and no flow is saved.
          JSONObject nextFlowObj = obj.getJSONObject("data").getJSONObject("nextFlow");
          JSONArray array = new JSONArray();
          // saveFlows takes an array, so the single next flow is wrapped in a one-element array.
          array.put(nextFlowObj);
          SdkManager.getInstance().getSessionTracker().saveFlows(array);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });

    // This runs right after enqueue, so the event is logged before the reply arrives and
    // regardless of its outcome.
    try {
      // If flowsById has no entry for fid, get returns null, which casts without error, and
      // rawData stays null below.
      FlowConfig flowItem = (FlowConfig) SdkManager.getInstance().getSessionTracker().flowsById.get(fid);
      JSONObject rawData = null;

      if (flowItem != null) {
        rawData = flowItem.rawJson;
      }

      JSONObject properties = new JSONObject();
      properties.put("flowId", fid);
      properties.put("stepId", sid);
      // For example, actionType "show" logs "Waypoint Flow Shown" with only flowId and stepId. Any
      // other type logs "Waypoint Flow Action" and adds actionType and actionId. A null actionType
      // throws at equals, the catch skips logging, and the request has already been sent.
      String eventName = "Waypoint Flow Shown";
      if (!actionType.equals("show")) {
        eventName = "Waypoint Flow Action";
        properties.put("actionType", actionType);
        properties.put("actionId", action);
      }
      EventLogger.log(eventName, properties, rawData);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same pattern as saveFlowAction, but for stories: the reply is ignored, no next item is saved,
   * and there is no journey id.
   */
  public static void saveStoryAction(String fid, String sid, String actionType, String action, Boolean isCompleted) {
    PlotlineApi insightsApi = PlotlineRetrofit.getInstance().create(PlotlineApi.class);
    SdkManager insightsSdk = SdkManager.getInstance();

    JSONObject requestPayload = new JSONObject();

    try {
      requestPayload.put("storyId", fid);
      requestPayload.put("slideId", sid);
      requestPayload.put("actionType", actionType);
      requestPayload.put("action", action);
      requestPayload.put("isCompleted", isCompleted);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Goes through the same saveFlowAction endpoint as flows. Only the payload keys differ:
    // storyId and slideId instead of flowId and stepId.
    Call<ResponseBody> request = insightsApi.saveFlowAction(
      insightsSdk.getAppKey(),
      insightsSdk.getDeviceInfo().getAppVersion(),
      insightsSdk.getUserProfile().getUserId(),
      insightsSdk.getDeviceInfo().getOsVersion(),
      insightsSdk.getDeviceInfo().getDeviceId(),
      insightsSdk.getDeviceInfo().getDeviceModel(),
      insightsSdk.getSdkVersion(),
      requestPayload.toString()
    );

    request.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });

    try {
      JSONObject properties = new JSONObject();
      properties.put("storyId", fid);
      properties.put("slideId", sid);
      String eventName = "Waypoint Story Shown";
      if (!actionType.equals("show")) {
        eventName = "Waypoint Story Action";
        properties.put("actionType", actionType);
        properties.put("actionId", action);
      }
      // No stored config is looked up for stories, so the raw-data argument is always null.
      EventLogger.log(eventName, properties, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
