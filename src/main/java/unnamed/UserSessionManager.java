/*
 * Keeps the signed-in user's session on the device and runs the login-related API calls. Login
 * flows chain asynchronously: loginWithCredentials stores the new token, fetchCurrentUser merges
 * the profile into that stored record, and then a push token is registered; verifyAndLogin and
 * updatePassword each lead into that same chain. All user fields are kept as one Gson-serialized,
 * StringCipher-encrypted JSON string under "UserInformation" in a private SharedPreferences file,
 * and every getter reloads and decrypts it through loadUser. loadUser first moves any per-field
 * entries into that record, and clearPreferences, clearLocalData and clearRemoteSession tear the
 * session down.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.LoginResponse;
import com.torberio.scoop.model.UserResponse;
import com.torberio.scoop.model.WatermarkData;
import com.torberio.scoop.model.firebase.RegisteredFirebaseToken;
import com.torberio.scoop.model.user.SubscribedCatalogList;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Holds no user fields of its own: each method reads or writes the same preferences file, so
 * whatever one path writes (login, migration, watermark) is seen by all others through that file.
 */
public class UserSessionManager extends BaseManager {

	/**
	 * Stays null until the first getInstance call creates the manager.
	 */
	public static UserSessionManager instance = null;

	public Context context;
	public KeyValueStore store;

	/**
	 * Takes its context from AppDelegate.getAppContext(); store wraps that context and holds the
	 * selected catalogs and categories, apart from the encrypted user record.
	 */
	public UserSessionManager() {
		context = AppDelegate.getAppContext();
		store = new KeyValueStore(context);
	}

	/**
	 * synchronized so that two threads calling at once cannot both see null and create two
	 * managers.
	 */
	public synchronized static UserSessionManager getInstance() {
		if(instance == null) {
			instance = new UserSessionManager();
		}
		return instance;
	}

	/**
	 * Fetches the profile at the href returned by login and merges it into the stored record, then
	 * saves it and starts push-token registration. Only a success reaches the caller as a full
	 * UserResponse; errors and failures are passed through unchanged, and the caller's onStart is
	 * not called here.
	 */
	public final void fetchCurrentUser(LoginResponse loginResponse, final ApiCallback<UserResponse> callback) {
		ApiClient.getInstance().fetchUrl(
				loginResponse.href,
				CurrentUserResponse.class,
				new ApiCallback<CurrentUserResponse>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onError(int statusCode, ApiFailureMessage error) {
						callback.onError(statusCode, error);
					}

					@Override
					public void onSuccess(int statusCode, CurrentUserResponse currentUserResponse) {
						// Starts from the stored record so the tokens saved by
						// loginWithCredentials are kept; only profile fields are overwritten.
						UserResponse userResponse = loadUser();
						userResponse.email = currentUserResponse.email;
						userResponse.firstName = currentUserResponse.firstName;
						userResponse.lastName = currentUserResponse.lastName;
						if (currentUserResponse.profile != null) {
							if (currentUserResponse.profile.gender != null) {
								// An empty gender string counts as 1; otherwise the string is
								// parsed, e.g. "2" gives 2. A null gender or a null profile leaves
								// the stored value untouched.
								userResponse.gender = Integer.parseInt(currentUserResponse.profile.gender.isEmpty() ? "1" : currentUserResponse.profile.gender);
							}
							userResponse.birthdate = currentUserResponse.profile.birthdate;
						}
						userResponse.isVerified = currentUserResponse.isVerified;
						// Expects roles to hold at least one entry; the first role's id becomes
						// roleId.
						userResponse.roleId = currentUserResponse.roles.get(0).id;
						userResponse.userId = currentUserResponse.id;
						// Saved before registerPushToken because registerFirebaseToken checks
						// isLoggedIn, which needs the userId and email written here.
						saveUserInformation(userResponse);
						registerPushToken();
						callback.onSuccess(statusCode, userResponse);
					}

					@Override
					public void onFailure(Call<?> call, Throwable t) {
						callback.onFailure(call, t);
					}
				}
		);
	}

	/**
	 * Calls deauthorize with the credentials and logs in only after it succeeds; errors and
	 * failures of either step go to the same callback. The caller's onStart fires when the login
	 * request starts, not for deauthorize.
	 */
	public void verifyAndLogin(final String email, final String password, final ApiCallback<UserResponse> callback) {
		ApiClient.getInstance().deauthorize(email, password, new ApiCallback<EmptyContentSuccessResponse>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onError(int statusCode, ApiFailureMessage error) {
				callback.onError(statusCode, error);
			}

			@Override
			public void onSuccess(int statusCode, EmptyContentSuccessResponse response) {
				loginWithCredentials(email, password, callback);
			}

			@Override
			public void onFailure(Call<?> call, Throwable t) {
				callback.onFailure(call, t);
			}
		});
	}

	/**
	 * Fetches the subscribed catalogs and mirrors them into RealmRepository before handing the
	 * response on.
	 */
	public void syncSubscribedCatalogs(final ApiCallback<SubscribedCatalogList> callback) {
		CatalogApi.getInstance().getSubscribedCatalogs(new ApiCallback<SubscribedCatalogList>() {
			@Override
			public void onStart() {
				callback.onStart();
			}

			@Override
			public void onError(int statusCode, ApiFailureMessage error) {
				callback.onError(statusCode, error);
			}

			@Override
			public void onSuccess(int statusCode, SubscribedCatalogList response) {
				// The local catalogs are replaced only for an OK status with a non-empty list; an
				// empty or missing list keeps what is stored, and the callback still gets the
				// response either way.
				if (statusCode == ResponseCode.OK.getCode() && response.objects != null && !response.objects.isEmpty()) {
					// Cleared before saving so catalogs absent from the new response do not
					// remain.
					RealmRepository.getInstance().clearCatalogs();
					RealmRepository.getInstance().saveCatalogs(response.objects);
				}
				callback.onSuccess(statusCode, response);
			}

			@Override
			public void onFailure(Call<?> call, Throwable t) {
				callback.onFailure(call, t);
			}
		});
	}

	/**
	 * Logs in, stores the returned token, then hands off to fetchCurrentUser, which delivers the
	 * final UserResponse to the callback.
	 */
	public void loginWithCredentials(final String email, final String password, final ApiCallback<UserResponse> callback) {
		ApiClient.getInstance().login(email, password, new ApiCallback<LoginResponse>() {
			@Override
			public void onStart() {
				// Tokens are blanked as soon as the request starts, so until a success
				// getAccessToken returns the default token.
				clearTokens();
				callback.onStart();
			}

			@Override
			public void onError(int statusCode, ApiFailureMessage error) {
				callback.onError(statusCode, error);
			}

			@Override
			public void onSuccess(int statusCode, LoginResponse response) {
				UserResponse userResponse = new UserResponse();
				// Realm and token are joined by one space, e.g. realm "X" and token "abc" give "X
				// abc"; Locale.US keeps the formatting independent of the device locale.
				userResponse.accessToken = String.format(Locale.US, "%s %s", response.realm, response.token);
				userResponse.refreshToken = String.format(Locale.US, "%s %s", response.realm, response.token);
				userResponse.expiresIn = response.expireTimedelta;
				// Replaces the whole stored record with a fresh one holding only the tokens and
				// expiry; fetchCurrentUser reads it back and adds the profile, so this save must
				// come first.
				saveUserInformation(userResponse);
				fetchCurrentUser(response, callback);
			}

			@Override
			public void onFailure(Call<?> call, Throwable t) {
				callback.onFailure(call, t);
			}
		});
	}

	/**
	 * Relays every event of the verification-email request to the caller unchanged.
	 */
	public void resendVerificationCode(String email, final ApiCallback<EmptyContentSuccessResponse> callback) {
		ApiClient.getInstance().sendEmailVerification(email, new ApiCallback<EmptyContentSuccessResponse>() {
			@Override
			public void onStart() {
				callback.onStart();
			}

			@Override
			public void onError(int statusCode, ApiFailureMessage error) {
				callback.onError(statusCode, error);
			}

			@Override
			public void onSuccess(int statusCode, EmptyContentSuccessResponse response) {
				callback.onSuccess(statusCode, response);
			}

			@Override
			public void onFailure(Call<?> call, Throwable t) {
				callback.onFailure(call, t);
			}
		});
	}

	/**
	 * Sends the code through requestPasswordReset and relays every event unchanged.
	 */
	public void submitVerificationCode(String code, final ApiCallback<EmptyContentSuccessResponse> callback) {
		ApiClient.getInstance().requestPasswordReset(code, new ApiCallback<EmptyContentSuccessResponse>() {
			@Override
			public void onStart() {
				callback.onStart();
			}

			@Override
			public void onError(int statusCode, ApiFailureMessage error) {
				callback.onError(statusCode, error);
			}

			@Override
			public void onSuccess(int statusCode, EmptyContentSuccessResponse response) {
				callback.onSuccess(statusCode, response);
			}

			@Override
			public void onFailure(Call<?> call, Throwable t) {
				callback.onFailure(call, t);
			}
		});
	}

	/**
	 * Blanks both tokens but keeps the profile, so getAccessToken falls back to
	 * getDefaultAccessToken until the next login.
	 */
	public final void clearTokens() {
		UserResponse response = loadUser();
		response.accessToken = "";
		response.refreshToken = "";
		saveUserInformation(response);
	}

	public void saveSelectedCatalog(Catalog catalog, boolean isInternal) {
		// Internal and regular selections are kept under separate keys, so each list keeps its own
		// selected catalog.
		store.put(isInternal ? "selectedInternalCatalog" : "selectedCatalog", catalog);
	}

	public void saveUserInformation(UserResponse response) {
		// Gson serialization followed by StringCipher encryption with the inherited cipherKey;
		// loadUser reverses both steps in the opposite order.
		String json = new Gson().toJson(response, UserResponse.class);
		json = StringCipher.encrypt(json, cipherKey);
		final SharedPreferences prefs = context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("UserInformation", json);
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a following loadUser sees the new value.
		editor.apply();
	}

	public void saveWatermark(WatermarkData data) {
		final SharedPreferences prefs = context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Stored as plain text under CODEWATERMARK, outside the encrypted user record;
		// clearPreferences does not remove this key.
		editor.putString("CODEWATERMARK", data.getCode());
		editor.apply();
	}

	public void registerFirebaseToken(String token) {
		// Does nothing unless isLoggedIn holds; past that check, the server's reply is ignored in
		// every case.
		if (!isLoggedIn()) {
			return;
		}
		ApiClient.getInstance().registerFirebaseToken(token, new ApiCallback<RegisteredFirebaseToken>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onError(int statusCode, ApiFailureMessage error) {
			}

			@Override
			public void onSuccess(int statusCode, RegisteredFirebaseToken response) {
			}

			@Override
			public void onFailure(Call<?> call, Throwable t) {
			}
		});
	}

	public final void clearRemoteSession() {
		// Only unregisters the push token; local files and catalogs are cleared by clearLocalData.
		ApiClient.getInstance().unregisterFirebaseToken();
	}

	/**
	 * Returns the decrypted stored user, first migrating per-field entries when hasStoredUserId
	 * finds them. Each call reads and decrypts the preferences again, so repeated getters cost one
	 * decryption each.
	 */
	public final UserResponse loadUser() {
		if (hasStoredUserId()) {
			// Its return value is not used; the migration writes UserInformation, which the lines
			// below then read.
			restoreUserFromPrefs();
		}
		SharedPreferences prefs = context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
		String userJson = prefs.getString("UserInformation", null);
		if (userJson != null && !userJson.isEmpty()) {
			userJson = StringCipher.decrypt(userJson, cipherKey);
			Gson gson = new Gson();
			return gson.fromJson(userJson, UserResponse.class);
		}
		// With no stored record a blank UserResponse is returned, so callers can set fields on it
		// and save it as clearTokens does.
		return new UserResponse();
	}

	/**
	 * Changes the password on the server and then logs in again, so the session carries a fresh
	 * token.
	 */
	public void updatePassword(final String oldPassword, final String newPassword, final ApiCallback<UserResponse> callback) {
		ApiClient.getInstance().changePassword(oldPassword, newPassword, new ApiCallback<EmptyContentSuccessResponse>() {

			@Override
			public void onStart() {
				callback.onStart();
			}

			@Override
			public void onError(int statusCode, ApiFailureMessage error) {
				callback.onError(statusCode, error);
			}

			@Override
			public void onSuccess(int statusCode, EmptyContentSuccessResponse response) {
				// Uses the stored email with the new password, so the caller's callback receives
				// the refreshed UserResponse from fetchCurrentUser.
				loginWithCredentials(UserSessionManager.this.getEmail(), newPassword, callback);
			}

			@Override
			public void onFailure(Call<?> call, Throwable t) {
				callback.onFailure(call, t);
			}
		});
	}

	/**
	 * Removes the per-field user keys and the encrypted record, then cancels all notifications,
	 * unregisters the push token and clears local data. The IV key and CODEWATERMARK are not
	 * removed.
	 */
	public void clearPreferences() {
		final SharedPreferences prefs = context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove("Prefs.HTTPS.Auth.AccessToken");
		editor.remove("Prefs.HTTPS.Auth.RefreshToken");
		editor.remove("Prefs.Auth.Id");
		editor.remove("Prefs.Auth.Email");
		editor.remove("Prefs.Auth.FirstName");
		editor.remove("Prefs.Auth.LastName");
		editor.remove("Prefs.Auth.Gender");
		editor.remove("Prefs.Auth.Verify");
		editor.remove("Prefs.Auth.Birthdate");
		editor.remove("Prefs.Auth.Referral");
		editor.remove("Prefs.Auth.scope");
		editor.remove("Prefs.Auth.roleID");
		editor.remove("UserInformation");
		editor.apply();
		NotificationManager nManager = (NotificationManager) AppDelegate.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// getSystemService can return null, so notifications are cancelled only when the manager
		// exists.
		if (nManager != null) nManager.cancelAll();
		clearRemoteSession();
		clearLocalData();
	}

	public final void clearLocalData() {
		// All steps share one try, so an exception in any step skips the steps after it and is
		// only printed.
		try {
			RealmRepository.getInstance().clearCatalogs();
			store.remove("selectedCatalog");
			store.remove("selectedInternalCatalog");
			FileUtils.deleteRecursively(new File(context.getFilesDir().getAbsolutePath() + ".eperpus_sample_library_android/"));
			CatalogNavigator.clear(context);
			FileUtils.createNoMediaFile();
			RealmRepository.getInstance().clearItemsAndPages();
			RealmRepository.getInstance().clearRecentSearches();
			LocalDataCleaner cleaner = new LocalDataCleaner(context);
			cleaner.clean();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public String getAccessToken() {
		// Returns the stored access token, or the built-in default when it is null or empty, so
		// this never returns null unless the default does.
		UserResponse user = loadUser();
		if (user.accessToken == null || user.accessToken.isEmpty()) {
			return getDefaultAccessToken();
		}
		return user.accessToken;
	}

	public List<Catalog> getCatalogs(boolean isInternal) {
		return RealmRepository.getInstance().getCatalogs(isInternal);
	}

	public String getEmail() {
		// Can return null when no user is stored, unlike the name getters, which substitute a
		// placeholder.
		UserResponse user = loadUser();
		return user.email;
	}

	public String getFirstName() {
		UserResponse user = loadUser();
		// A missing or empty first name becomes "-".
		if (user.firstName == null || user.firstName.isEmpty()) {
			return "-";
		}
		return user.firstName;
	}

	public final String iv() {
		// IV stored under Prefs.HTTPS.Auth.IV for the per-field token entries; null when absent.
		// clearPreferences does not remove it.
		final SharedPreferences prefs = context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
		return prefs.getString("Prefs.HTTPS.Auth.IV", null);
	}

	public String getLastName() {
		UserResponse user = loadUser();
		// A missing last name becomes an empty string, not "-" as for the first name.
		if (user.lastName == null || user.lastName.isEmpty()) {
			return "";
		}
		return user.lastName;
	}

	public Catalog getSelectedCatalog(boolean isInternal) {
		Catalog catalog = store.get(isInternal ? "selectedInternalCatalog" : "selectedCatalog", Catalog.class);
		// A saved selection is returned only while RealmRepository still holds that catalog.
		if (catalog != null && RealmRepository.getInstance().hasCatalog(catalog)) {
			return catalog;
		}
		// Falls back to the first stored catalog when no selection is saved or the saved one is no
		// longer stored. If the list is missing or empty, null is returned.
		List<Catalog> catalogs = getCatalogs(isInternal);
		return catalogs != null && !catalogs.isEmpty() ? catalogs.get(0) : null;
	}

	public String getSelectedCategory(boolean isInternal) {
		// Reads with keys spelled differently from the catalog keys; null when nothing is stored
		// for the chosen key.
		return store.get(isInternal ? "selected_internal_category" : "selected_category", String.class);
	}

	/**
	 * Concatenation of StringTable constants; getUserId parses it with Integer.parseInt when no
	 * user id is stored, so it must remain a numeric string.
	 */
	public final String getFallbackUserId() {
		return StringTable.b0 + StringTable.d0 + StringTable.c0 + StringTable.h0
				+ StringTable.d0 + StringTable.b0;
	}

	/**
	 * Built from StringTable constants on every call; getAccessToken returns it whenever the
	 * stored access token is null or empty.
	 */
	public final String getDefaultAccessToken() {
		return StringTable.I + StringTable.V + StringTable.S + StringTable.q0 + StringTable.e + StringTable.x
				+ StringTable.I + StringTable.h + StringTable.b + StringTable.F + StringTable.c + StringTable.i + StringTable.N + StringTable.i
				+ StringTable.I + StringTable.H + StringTable.T + StringTable.y + StringTable.H + StringTable.Z + StringTable.M + StringTable.i
				+ StringTable.H + StringTable.r + StringTable.H + StringTable.n + StringTable.Q + StringTable.d0 + StringTable.c
				+ StringTable.B + StringTable.H + StringTable.e0 + StringTable.H + StringTable.k + StringTable.p + StringTable.W
				+ StringTable.U + StringTable.B + StringTable.I + StringTable.h0 + StringTable.n0 + StringTable.e + StringTable.x
				+ StringTable.I + StringTable.u + StringTable.c + StringTable.m + StringTable.d + StringTable.h + StringTable.b + StringTable.m
				+ StringTable.l + StringTable.e0 + StringTable.X + StringTable.W + StringTable.Q + StringTable.p + StringTable.b
				+ StringTable.a0 + StringTable.d0 + StringTable.y + StringTable.H + StringTable.j + StringTable.p + StringTable.b
				+ StringTable.W + StringTable.R + StringTable.v + StringTable.i + StringTable.d + StringTable.W + StringTable.M + StringTable.l
				+ StringTable.c + StringTable.l + StringTable.h0 + StringTable.p + StringTable.Y + StringTable.B + StringTable.H
				+ StringTable.e0 + StringTable.L + StringTable.y + StringTable.T + StringTable.i0 + StringTable.N + StringTable.S
				+ StringTable.T + StringTable.y + StringTable.K + StringTable.B + StringTable.I + StringTable.x + StringTable.b
				+ StringTable.a0 + StringTable.w + StringTable.l + StringTable.c + StringTable.x + StringTable.H + StringTable.e0
				+ StringTable.V + StringTable.y + StringTable.D + StringTable.x + StringTable.W + StringTable.R + StringTable.v + StringTable.i
				+ StringTable.a + StringTable.W + StringTable.M + StringTable.y + StringTable.H + StringTable.j + StringTable.o + StringTable.i
				+ StringTable.T + StringTable.i0 + StringTable.M + StringTable.O + StringTable.S + StringTable.Z + StringTable.z
				+ StringTable.i + StringTable.K + StringTable.B + StringTable.I + StringTable.Z + StringTable.c + StringTable.a0
				+ StringTable.U + StringTable.x + StringTable.W + StringTable.a0 + StringTable.d0 + StringTable.h + StringTable.b
				+ StringTable.V + StringTable.T + StringTable.i + StringTable.N + StringTable.i + StringTable.I + StringTable.y + StringTable.X
				+ StringTable.a0 + StringTable.h0 + StringTable.u + StringTable.c + StringTable.F + StringTable.E + StringTable.t
				+ StringTable.Y + StringTable.G + StringTable.I + StringTable.u + StringTable.a + StringTable.V + StringTable.Q + StringTable.z
				+ StringTable.X + StringTable.a0 + StringTable.w + StringTable.p + StringTable.Y + StringTable.V + StringTable.d0
				+ StringTable.i0 + StringTable.K + StringTable.n + StringTable.M + StringTable.j + StringTable.b + StringTable.a0
				+ StringTable.h0 + StringTable.v + StringTable.H + StringTable.i + StringTable.v + StringTable.i + StringTable.Y
				+ StringTable.V + StringTable.Z + StringTable.h + StringTable.a + StringTable.V + StringTable.v + StringTable.i + StringTable.N
				+ StringTable.i + StringTable.I + StringTable.y + StringTable.X + StringTable.a0 + StringTable.h0 + StringTable.u
				+ StringTable.c + StringTable.F + StringTable.E + StringTable.t + StringTable.Y + StringTable.G + StringTable.I + StringTable.u
				+ StringTable.a + StringTable.V + StringTable.Q + StringTable.z + StringTable.X + StringTable.a0 + StringTable.w
				+ StringTable.p + StringTable.Y + StringTable.V + StringTable.d0 + StringTable.i0 + StringTable.K + StringTable.n
				+ StringTable.M + StringTable.j + StringTable.b + StringTable.a0 + StringTable.h0 + StringTable.v + StringTable.H
				+ StringTable.i + StringTable.v + StringTable.i + StringTable.Y + StringTable.F + StringTable.U + StringTable.a0
				+ StringTable.a + StringTable.V + StringTable.M + StringTable.l + StringTable.W + StringTable.a0 + StringTable.l
				+ StringTable.k + StringTable.H + StringTable.j + StringTable.p + StringTable.t + StringTable.d + StringTable.V + StringTable.w
				+ StringTable.r + StringTable.f + StringTable.P + StringTable.n0 + StringTable.m + StringTable.h + StringTable.m
				+ StringTable.W + StringTable.p + StringTable.G + StringTable.n + StringTable.b0 + StringTable.A + StringTable.t
				+ StringTable.h0 + StringTable.p + StringTable.j + StringTable.u + StringTable.j + StringTable.C + StringTable.E
				+ StringTable.S + StringTable.g0 + StringTable.J + StringTable.W + StringTable.d0 + StringTable.o0 + StringTable.i0
				+ StringTable.m0 + StringTable.i0 + StringTable.d + StringTable.P + StringTable.E + StringTable.q + StringTable.c0
				+ StringTable.g + StringTable.J + StringTable.F + StringTable.U + StringTable.o + StringTable.G + StringTable.W + StringTable.n
				+ StringTable.s + StringTable.c0 + StringTable.B + StringTable.i0;
	}

	public int getUserId() {
		UserResponse user = loadUser();
		// A stored id of 0 means no user, e.g. before login or after clearPreferences, and then
		// the parsed fallback id is returned instead.
		if (user != null && user.userId != 0) {
			return user.userId;
		}
		return Integer.parseInt(getFallbackUserId());
	}

	public String getWatermark() {
		SharedPreferences prefs = context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
		// Empty string when no watermark has been saved.
		return prefs.getString("CODEWATERMARK", "");
	}

	public boolean isLoggedIn() {
		UserResponse userResponse = loadUser();
		// Both a positive user id and a non-empty email are required; after loginWithCredentials
		// alone neither is set, so this is false until fetchCurrentUser saves the profile.
		return userResponse != null && userResponse.userId > 0
				&& userResponse.email != null && !userResponse.email.isEmpty();
	}

	public final boolean hasStoredUserId() {
		SharedPreferences prefs = context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
		// Any positive id under the per-field key means unmigrated data is present, which makes
		// loadUser run restoreUserFromPrefs.
		return prefs.getInt("Prefs.Auth.Id", 0) > 0;
	}

	// Moves user data saved under the old per-field keys into the encrypted "UserInformation" entry.
	public final UserResponse restoreUserFromPrefs() {
		// Any exception is printed and yields a blank UserResponse; if it happens before
		// clearPreferences, the per-field keys remain and the migration is tried again on the next
		// loadUser.
		try {
			SharedPreferences prefs = context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
			UserResponse userResponse = new UserResponse();
			String iv = iv();

			String accessToken = prefs.getString("Prefs.HTTPS.Auth.AccessToken", null);
			// Tokens are decrypted only when both the token and the IV exist; otherwise they keep
			// their defaults.
			if (accessToken != null && iv != null) {
				userResponse.accessToken = TokenDecryptor.decrypt(accessToken, iv, cipherKey);
			}

			String refreshToken = prefs.getString("Prefs.HTTPS.Auth.RefreshToken", null);
			if (refreshToken != null && iv != null) {
				userResponse.refreshToken = TokenDecryptor.decrypt(refreshToken, iv, cipherKey);
			}

			userResponse.userId = prefs.getInt("Prefs.Auth.Id", 0);
			userResponse.email = prefs.getString("Prefs.Auth.Email", null);
			userResponse.firstName = prefs.getString("Prefs.Auth.FirstName", null);
			userResponse.lastName = prefs.getString("Prefs.Auth.LastName", null);

			String gender = prefs.getString("Prefs.Auth.Gender", null);
			if (gender != null) {
				// Only "1" maps to 1; any other stored string, e.g. "2" or "0", becomes 2.
				userResponse.gender = gender.equals("1") ? 1 : 2;
			}

			userResponse.isVerified = prefs.getBoolean("Prefs.Auth.Verify", false);
			userResponse.birthdate = prefs.getString("Prefs.Auth.Birthdate", null);
			userResponse.referralCode = prefs.getString("Prefs.Auth.Referral", null);
			userResponse.scope = prefs.getString("Prefs.Auth.scope", null);
			userResponse.roleId = prefs.getInt("Prefs.Auth.roleID", 0);

			// Removes the per-field keys, so hasStoredUserId is false afterwards and this runs
			// once. It also removes UserInformation, cancels notifications, unregisters the push
			// token and clears local data, which is why the record is written again below.
			clearPreferences();

			// The record is written only for a positive id; with none, nothing is stored and
			// loadUser returns a blank user.
			if (userResponse.userId > 0) {
				String json = new Gson().toJson(userResponse, UserResponse.class);
				json = StringCipher.encrypt(json, cipherKey);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("UserInformation", json);
				editor.apply();
			}

			// loadUser ignores this value and instead reads the record just written to
			// preferences.
			return userResponse;
		} catch (Exception ex) {
			ex.printStackTrace();
			return new UserResponse();
		}
	}

	/**
	 * Asks Firebase for the instance ID asynchronously and forwards its token to
	 * registerFirebaseToken, which sends it only when a user is logged in.
	 */
	public final void registerPushToken() {
		FirebaseInstanceId.getInstance().getInstanceId()
				.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
					@Override
					public void onComplete(Task<InstanceIdResult> task) {
						// A failed task or a null result ends here silently, with no retry.
						if (!task.isSuccessful()) {
							return;
						}
						InstanceIdResult result = task.getResult();
						if (result != null) {
							registerFirebaseToken(result.getToken());
						}
					}
				});
	}

}
