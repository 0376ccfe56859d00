/*
 * Declares a read-mostly contract. Most methods return strings, int arrays, flags, codes or value
 * objects such as MessageInfo, StateInfo and NavigationEvent, and several map a string argument to
 * a string. Nothing is implemented here, so each implementing class decides every result,
 * including whether any may be null.
 */
package app;

import android.content.Context;

public interface TextResources {

    String resolveString(String str);

    String getTitle();

    String getTitle(String str);

    String getSubtitle();

    String getDescription();

    MessageInfo getMessage();

    Context getContext();

    String getWebView();

    String getCustomTabs();

    String getCustomTabsDefault();

    boolean isCustomTabsStub();

    int[] getCustomTabsProxy();

    String findString(String tag);

    String getString(String tag);

    Holder<String> getStringHolder();

    int[] getDimensions();

    StateInfo getStateInfo();

    String getName();

    int getCode();

    String getKey();

    int getCount();

    String getCaption();

    String getBinderName();

    boolean hasInterface();

    String getExtraCallback();

    String getExtraCallbackWithResult();

    String getSettings();

    boolean isEnabled();

    String getUserData();

    String getText();

    String getStatusText();

    String getSizeText();

    String getChannelName();

    NavigationEvent getNavigationEvent();

    String getPostText();

    int getResultCode();

    String getTransactionText();

    String getEventName();

    int getTypeCode();

    /**
     * This is the only void method, and the only one that takes input without returning anything.
     */
    void setLabel(String str);

    String convert(String str);

    String getValues();

    String getValue(String str);
}
