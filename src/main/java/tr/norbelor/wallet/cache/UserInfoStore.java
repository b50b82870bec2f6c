/*
 * Stores UserInfo and AppConfig by turning each into JSON with the shared Gson and saving the text
 * under its own key in the one preferences group named userinfo, then reads and parses that text
 * back. updateCoins reads, changes and writes the stored AppConfig, so a config must have been
 * saved before it is called.
 */
package tr.norbelor.wallet.cache;

import android.content.Context;

import tr.norbelor.wallet.helper.GsonProvider;
import tr.norbelor.wallet.helper.SharedPrefsHelper;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.UserInfo;

/**
 * Saves and loads the user info and the app config as JSON.
 * <br>
 * <b>Single Instance</b>
 */
public class UserInfoStore {

	private static UserInfoStore instance;
	public static UserInfoStore getInstance() {
		if (instance == null) {
			synchronized (UserInfoStore.class) {
				if (instance == null) {
					instance = new UserInfoStore();
				}
			}
		}

		return instance;
	}

	public void saveUserInfo(final Context context, UserInfo clientInfo){
		SharedPrefsHelper.putString(context,"userinfo","userinfo",GsonProvider.getGson().toJson(clientInfo));
	}

	public UserInfo loadUserInfo(final Context context){
		return GsonProvider.getGson().fromJson(SharedPrefsHelper.getString(context,"userinfo","userinfo"),UserInfo.class);
	}

	public void saveAppConfig(final Context context, AppConfig appConfig){
		SharedPrefsHelper.putString(context,"userinfo","appconfig",GsonProvider.getGson().toJson(appConfig));
	}

	public AppConfig loadAppConfig(final Context context){
		return GsonProvider.getGson().fromJson(SharedPrefsHelper.getString(context,"userinfo","appconfig"),AppConfig.class);
	}

	/**
	 * Every call loads, changes and saves the whole config. If no config was stored and the load
	 * gives null, or its userinfo is null, the chained call throws NullPointerException.
	 */
	public void updateCoins(final Context context,String coin){
		AppConfig appConfig=loadAppConfig(context);
		appConfig.getUserinfo().setCoin(coin);
		saveAppConfig(context,appConfig);
	}
}
