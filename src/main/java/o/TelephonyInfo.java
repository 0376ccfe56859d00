/*
 * Reads telephony details through the Context returned by Instrument(). One method gathers nearby
 * GSM and LTE cells as a gtgye map; the other joins the ICC ids of active SIM subscriptions into
 * one string. Both check runtime permissions first and put a denial into their result instead of
 * throwing. The cell method fills success, values and errorCode entries in an object obtained from
 * $values.$values. The ICC id method passes its result to createMetadata.values before returning
 * it.
 */
package o;

import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rmqfk.gtgye;

public final class TelephonyInfo extends FontRequestEmojiCompatConfig$FontRequestMetadataLoader$2 {

    /**
     * Returns success true with a values array holding one object per GSM or LTE cell. It returns
     * success false with errorCode PERMISSION_DENIED when neither location permission is granted,
     * or UNKNOWN when reading the cells throws.
     */
    public final gtgye getIccId() {
        String errorCode;
        gtgye jsonMap = $values.$values(gtgye.class);
        JSONArray cellArray = new JSONArray();
        int checkSelfPermission = ContextCompat.checkSelfPermission(Instrument(), "android.permission.ACCESS_COARSE_LOCATION");
        boolean granted = true;
        // 0 equals PackageManager.PERMISSION_GRANTED. Fine location is checked only when coarse is
        // missing, so either permission is enough.
        boolean coarseGranted = checkSelfPermission == 0;
        if (!coarseGranted) {
            granted = ContextCompat.checkSelfPermission(Instrument(), "android.permission.ACCESS_FINE_LOCATION") == 0;
        }
        if (granted) {
            try {
                List<CellInfo> allCellInfo = ((TelephonyManager) Instrument().getSystemService("phone")).getAllCellInfo();
                // A null cell list still reports success, with an empty values array.
                if (allCellInfo != null) {
                    for (int index = 0; index < allCellInfo.size(); index++) {
                        JSONObject cellObject = new JSONObject();
                        CellInfo cellInfo = allCellInfo.get(index);
                        int mcc;
                        if (cellInfo instanceof CellInfoGsm) {
                            CellSignalStrengthGsm cellSignalStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                            CellIdentityGsm cellIdentity = ((CellInfoGsm) cellInfo).getCellIdentity();
                            // GSM cells record lac here, while LTE cells record tac instead, so
                            // consumers must check which key is present.
                            cellObject.put("cellId", cellIdentity.getCid());
                            cellObject.put("lac", cellIdentity.getLac());
                            cellObject.put("dbm", cellSignalStrength.getDbm());
                            cellObject.put("mnc", cellIdentity.getMnc());
                            mcc = cellIdentity.getMcc();
                        } else if (cellInfo instanceof CellInfoLte) {
                            CellSignalStrengthLte cellSignalStrength2 = ((CellInfoLte) cellInfo).getCellSignalStrength();
                            CellIdentityLte cellIdentity2 = ((CellInfoLte) cellInfo).getCellIdentity();
                            cellObject.put("cellId", cellIdentity2.getCi());
                            cellObject.put("tac", cellIdentity2.getTac());
                            cellObject.put("dbm", cellSignalStrength2.getDbm());
                            cellObject.put("mnc", cellIdentity2.getMnc());
                            mcc = cellIdentity2.getMcc();
                        } else {
                            // only GSM and LTE cells are reported
                            continue;
                        }
                        // mcc is set after the branch so both cell types share this step; skipped
                        // cell types never reach it.
                        cellObject.put("mcc", mcc);
                        cellArray.put(cellObject);
                    }
                }
                jsonMap.put("success", Boolean.TRUE);
                jsonMap.put("values", cellArray);
                return jsonMap;
            } catch (Exception e) {
                jsonMap.put("success", Boolean.FALSE);
                errorCode = "UNKNOWN";
            }
        } else {
            jsonMap.put("success", Boolean.FALSE);
            errorCode = "PERMISSION_DENIED";
        }
        jsonMap.put("errorCode", errorCode);
        return jsonMap;
    }

    /**
     * Returns the ICC ids of active subscriptions joined by commas (two SIMs give "id1,id2").
     * Below API 22 it returns the single SIM serial number instead. It returns PERMISSION_DENIED
     * without READ_PHONE_STATE, and null when Instrument() is null or no subscription is active.
     */
    public final String TestFraudDetection() {
        List<SubscriptionInfo> activeSubscriptionInfoList;
        String str = null;
        try {
            if (Instrument() != null) {
                if (ContextCompat.checkSelfPermission(Instrument(), "android.permission.READ_PHONE_STATE") == 0) {
                    // SubscriptionManager.from and getActiveSubscriptionInfoList are available
                    // from API 22, so older devices fall back to getSimSerialNumber.
                    if (Build.VERSION.SDK_INT >= 22) {
                        activeSubscriptionInfoList = SubscriptionManager.from(Instrument()).getActiveSubscriptionInfoList();
                        if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() > 0) {
                            boolean first = true;
                            for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
                                if (first) {
                                    str = subscriptionInfo.getIccId();
                                    first = false;
                                } else {
                                    str = str + "," + subscriptionInfo.getIccId();
                                }
                            }
                        }
                    } else {
                        str = ((TelephonyManager) Instrument().getSystemService("phone")).getSimSerialNumber();
                    }
                } else {
                    str = "PERMISSION_DENIED";
                }
            }
        } catch (Exception e) {
            // keeps whatever was read before the failure
        }
        // The result, whether ids, PERMISSION_DENIED or null, is passed with a fixed label to
        // createMetadata.values before it is returned.
        createMetadata.values("PhonePe", "TEST FRAUD DETECTION ICCID " + str);
        return str;
    }
}
