/*
 * Reports the device's current network state through static methods: whether a network is up,
 * whether it is Wi-Fi or Ethernet, the cellular data type code, a signal reading and, below
 * Android Q, the Wi-Fi security kind. All state is static and shared. init stores the context, may
 * register a phone-state listener and builds the listener registry. Until init has run, most
 * queries return a fallback ("OTHER", "NONE", false or 1000). A one-shot listener posted to the
 * main looper records the display override type that getNetworkTypeName reads, and release clears
 * every field.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.Iterator;
import java.util.List;

public class ConnectivityInfo {

	/**
	 * Only the first context passed to init is kept, until release sets this back to null.
	 */
	private static Context appContext = null;
	private static NetworkListenerRegistry listenerHolder;
	/**
	 * Last override type delivered by a display-info callback; it is 0 before any callback, after
	 * release, or after listen throws IllegalStateException.
	 */
	private static int overrideNetworkType;
	/**
	 * The listener registered and not yet fired; it is null once it has fired or after release.
	 */
	private static PhoneStateListener phoneStateListener;

	public static void init(Context context) {
		// Later init calls keep the stored context but still re-register the listener and replace
		// listenerHolder with a registry built from the new context.
		if(appContext == null) {
			appContext = context;
		}
		if (PermissionHelper.hasPermission("android.permission.READ_PHONE_STATE")) {
			registerDisplayInfoListener((TelephonyManager) appContext.getSystemService(appContext.TELEPHONY_SERVICE));
		}
		listenerHolder = NetworkListenerRegistry.create(context);
	}

	public static Boolean isNetworkAvailable() {
		if(appContext != null) {

			// Without ACCESS_NETWORK_STATE the method falls through to false, whatever the actual
			// network state.
			if (PermissionHelper.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {

				ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

				// On Q and above, an active network with any of the seven listed transports
				// counts; below Q, connected-or-connecting counts.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					NetworkCapabilities activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
					// A null capabilities object, which happens when there is no active network,
					// falls through to the final false.
					if (activeNetwork != null) {
						return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
								activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
								activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
								activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
								activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
								activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) ||
								activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
					}
				} else {
					NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
					return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
				}
			}
		}
		return false;
	}

	/**
	 * On P and above this needs the Wi-Fi transport plus the validated and not-suspended
	 * capabilities; below P only the Wi-Fi type is checked, with no validation.
	 */
	public static synchronized Boolean isValidatedWifi() {

		if (appContext != null) {
			if (isNetworkAvailable()) {
				ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					NetworkCapabilities activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
					if (activeNetwork != null) {
						boolean validated = activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
								activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);

						return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && validated;
					}
				} else {
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
				}
			}
		}
		return false;
	}

	public static synchronized Boolean isWifi() {

		if (appContext != null) {
			if (isNetworkAvailable()) {
				ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

				// With no active network's capabilities this falls through to false, the same as
				// the other checks.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					NetworkCapabilities activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
					if (activeNetwork != null) {
						return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
					}
				} else {
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
				}
			}
		}
		return false;
	}

	public static Boolean isEthernet() {
		if(appContext != null) {

			if (isNetworkAvailable()) {
				ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					NetworkCapabilities activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
					if (activeNetwork != null) {
						return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
					}
				} else {
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET;
				}
			}
		}
		return false;
	}

	/**
	 * Returns a TelephonyManager network type constant as a decimal string, or "OTHER" without a
	 * context, the permission or a manager.
	 */
	public static String getNetworkTypeName() {
		if(appContext == null) {
			return "OTHER";
		}
		TelephonyManager manager = (TelephonyManager) appContext.getSystemService(appContext.TELEPHONY_SERVICE);
		if(PermissionHelper.hasPermission("android.permission.READ_PHONE_STATE") && manager != null) {
			// The listener is posted to the main thread and fires later, so the override read
			// below is the one stored by an earlier callback. For example, a stored override of 3
			// gives "20"; a stored override of 0 with data type 13 gives "13".
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				registerDisplayInfoListener(manager);
				manager.getDataNetworkType();
				// A display override above 2 is a 5G one, reported as NETWORK_TYPE_NR (20)
				return String.valueOf(overrideNetworkType > 2 ? 20 : manager.getDataNetworkType());
			} else {
				return String.valueOf(manager.getNetworkType());
			}
		}
		return "OTHER";
	}

	/**
	 * Registration runs on the main looper. Any pending listener is unregistered first, so only
	 * the listener held in phoneStateListener stays registered.
	 */
	private static void registerDisplayInfoListener(TelephonyManager telephony) {
		(new Handler(appContext.getMainLooper())).post(new Runnable() {
			@Override
			public void run() {
				try {
					if (phoneStateListener != null) {
						telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
					}

					phoneStateListener = new PhoneStateListener() {
						@Override
						public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
							super.onDisplayInfoChanged(telephonyDisplayInfo);
							// The listener unregisters itself, so each registration yields at most
							// one update.
							telephony.listen(this, PhoneStateListener.LISTEN_NONE);
							ConnectivityInfo.overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
							// Clearing the field stops the next registration from unregistering a
							// listener that is already gone.
							ConnectivityInfo.phoneStateListener = null;
						}
					};

					// 1048576 is LISTEN_DISPLAY_INFO_CHANGED
					telephony.listen(phoneStateListener, 1048576);
				} catch(IllegalStateException e) {
					// Resetting to 0 makes getNetworkTypeName fall back to the plain data network
					// type.
					overrideNetworkType = 0;
					e.getLocalizedMessage();
				} catch(Exception e) {
					e.getLocalizedMessage();
				}
			}
		});
	}

	public static String getConnectionType() {
		if(ConnectivityInfo.isNetworkAvailable()) {
			// Ethernet is checked before Wi-Fi, so an active network carrying both transports
			// reports "Ethernet". Any other available network reports the cellular type number
			// from getNetworkTypeName.
			if(ConnectivityInfo.isEthernet()) {
				return "Ethernet";
			} else if(ConnectivityInfo.isWifi()) {
				return "WiFi";
			} else {
				return getNetworkTypeName();
			}
		}
		return "OTHER";
	}

	// Returns 1000 when no signal reading is available
	public static int getSignalStrength() {
		// Ethernet gives no reading, and Wi-Fi gives the RSSI when ACCESS_WIFI_STATE is granted.
		// Cellular readings need a location permission that depends on both the platform level and
		// the app's target SDK.
		if(appContext == null) {
			return 1000;
		} else if(ConnectivityInfo.isEthernet()) {
			return 1000;
		} else if(ConnectivityInfo.isWifi()) {
			if(PermissionHelper.hasPermission("android.permission.ACCESS_WIFI_STATE")) {
				WifiManager wifiManager = (WifiManager) appContext.getSystemService(appContext.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				return wifiInfo.getRssi();
			}
			return 1000;
		}
		TelephonyManager manager = (TelephonyManager) appContext.getSystemService(appContext.TELEPHONY_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// On Q and above, an app targeting Q or later needs fine location, while one targeting
			// lower levels accepts fine or coarse. Below Q, coarse location is required.
			if(appContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
				if(!PermissionHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
					return 1000;
				}
			} else {
				if(!(PermissionHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION") || PermissionHelper.hasPermission("android.permission.ACCESS_COARSE_LOCATION"))) {
					return 1000;
				}
			}
		} else {
			if(!PermissionHelper.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
				return 1000;
			}
		}
		try {
			List<CellInfo> cells = manager.getAllCellInfo();
			if (cells != null && cells.size() > 0) {
				CellSignalStrength strength = null;
				// Returns the dBm of the first cell of a recognised type. TD-SCDMA is recognised
				// only on Q and above, NR only on R and above, and cells of other types are
				// skipped.
				for (CellInfo cell : cells) {
					if (cell instanceof CellInfoGsm) {
						strength = ((CellInfoGsm) cell).getCellSignalStrength();
					} else if (cell instanceof CellInfoCdma) {
						strength = ((CellInfoCdma) cell).getCellSignalStrength();
					} else if (cell instanceof CellInfoWcdma) {
						strength = ((CellInfoWcdma) cell).getCellSignalStrength();
					} else if (cell instanceof CellInfoLte) {
						strength = ((CellInfoLte) cell).getCellSignalStrength();
					} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cell instanceof CellInfoTdscdma) {
						strength = ((CellInfoTdscdma) cell).getCellSignalStrength();
					} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && cell instanceof CellInfoNr) {
						strength = ((CellInfoNr) cell).getCellSignalStrength();
					}
					if (strength != null) {
						return strength.getDbm();
					}
				}
			}
			return 1000;
		} catch(SecurityException e) {
			return 1000;
		}
	}

	public static String getWifiSecurityType() {
		// On Q and above the lookup is skipped entirely, and every call returns "NONE".
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// Assume and return default security type of NONE
			return "NONE";
		} else {
			if(appContext != null
					&& ConnectivityInfo.isWifi()
					&& (PermissionHelper.hasPermission("android.permission.ACCESS_WIFI_STATE") || PermissionHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION"))
			) {
				WifiManager wifiManager = (WifiManager) appContext.getSystemService(appContext.WIFI_SERVICE);
				try {
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					if (wifiInfo != null) {
						int netId = wifiInfo.getNetworkId();

						List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
						WifiConfiguration currentNet = null;
						// The first configuration marked CURRENT or carrying the connected network
						// id wins.
						for (WifiConfiguration network : configuredNetworks) {
							if (network.status == WifiConfiguration.Status.CURRENT || network.networkId == netId) {
								currentNet = network;
								break;
							}
						}
						if (currentNet != null) {
							return getSecurityType(currentNet);
						} else {
							// Assume and return default security type of NONE
							return "NONE";
						}
					}
				} catch(SecurityException e) {}
			}
		}
		return "NONE";
	}

	/**
	 * PSK is checked before EAP. For example, PSK with RSN gives "WPA2" and PSK without RSN gives
	 * "WPA". EAP or 802.1X gives "EAP", a non-null first WEP key gives "WEP", and anything else
	 * gives "NONE".
	 */
	private static String getSecurityType(WifiConfiguration config) {
		if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
			return config.allowedProtocols.get(WifiConfiguration.Protocol.RSN) ?
					"WPA2" : "WPA";
		}
		if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
				|| config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
			return "EAP";
		}
		return (config.wepKeys.length > 0) && (config.wepKeys[0] != null) ? "WEP" : "NONE";
	}

	public static void release() {
		// Any exception while unregistering is ignored, so the reset below always runs.
		try {
			if(phoneStateListener != null) {
				TelephonyManager manager = (TelephonyManager) appContext.getSystemService(appContext.TELEPHONY_SERVICE);
				manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
			}
		} catch(Exception e) {}
		if(listenerHolder != null) {
			listenerHolder.release();
			listenerHolder = null;
		}
		// Clearing the context lets the next init store a fresh one.
		appContext = null;
		overrideNetworkType = 0;
		phoneStateListener = null;
	}

	public static void addListener(NetworkListenerRegistry.Listener listener) {
		// Before init or after release, listeners are silently not added.
		if(listenerHolder != null) {
			listenerHolder.addListener(listener);
		}
	}

	public static void removeListener(NetworkListenerRegistry.Listener listener) {
		if(listenerHolder != null) {
			listenerHolder.removeListener(listener);
		}
	}
}
