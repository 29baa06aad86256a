/*
 * Turns app-open, download and page-view events into Gson JSON, stores each one encrypted through
 * RealmRepository, and sends the stored rows to the server from a background thread. Each record
 * method builds a BaseAnalytics snapshot and passes the JSON to enqueue, which saves it tagged
 * with the RecordType ordinal and starts the worker when none exists. The worker calls sendPending
 * again and again until stopped: it reads every stored row of each type, merges them into one
 * Analytics object, posts it through upload, then sleeps. The fields stopped, sending and worker
 * are shared by calling threads, the worker and the API callbacks, and stopWorker runs once all
 * three types come back empty.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.analytics.Analytics;
import com.torberio.scoop.model.analytics.AppOpen;
import com.torberio.scoop.model.analytics.BaseAnalytics;
import com.torberio.scoop.model.analytics.Downloads;
import com.torberio.scoop.model.analytics.PageViews;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AnalyticsManager extends BaseManager {

	/**
	 * Singleton holder, created lazily by getInstance.
	 */
	public static AnalyticsManager instance;

	/**
	 * Ordinals are what gets stored and queried (appopen 0, download 1, pageview 2), so reordering
	 * constants would change the meaning of rows already saved.
	 */
	public enum RecordType {
		appopen, download, pageview
	}

	public Context context = AppDelegate.getAppContext();

	/**
	 * Null means no thread is running; enqueue and startWorker start a new one only in that case.
	 */
	public Thread worker;
	public Runnable loop;
	/**
	 * stopped ends the worker loop; sending is set by the upload callbacks to skip a post while
	 * one is in flight.
	 */
	public boolean stopped;
	public boolean sending;

	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized AnalyticsManager getInstance() {
		if (null == instance) {
			instance = new AnalyticsManager();
		}
		return instance;
	}

	/**
	 * The timestamp is taken at call time, userId stays at its default unless a user is logged in,
	 * and sessionName is null until recordAppOpen has saved one.
	 */
	public final BaseAnalytics createBaseAnalytics() {
		BaseAnalytics data = new BaseAnalytics();
		data.deviceId = DeviceIdentity.getUniqueKey();
		data.deviceModel = DeviceIdentity.getDeviceModel();
		data.osVersion = Build.VERSION.RELEASE;
		data.clientVersion = "1.10.2";
		data.clientId = 89;
		data.datetime = DateFormatter.format(new Date());
		UserSessionManager usrMgr = UserSessionManager.getInstance();
		if(usrMgr.isLoggedIn())
			data.userId = usrMgr.getUserId();
		data.sessionName = getSessionName();
		return data;
	}

	/**
	 * Returns null when the repository has no item with this id; otherwise the base snapshot plus
	 * the item's catalog and organization ids.
	 */
	public final BaseAnalytics createItemAnalytics(long itemId)
	{
		Item item = RealmRepository.getInstance().getItemByItemId(itemId);
		if(item == null)
			return null;

		BaseAnalytics data = createBaseAnalytics();
		data.catalogId = item.getCatalogId();
		data.organizationId = RealmRepository.getInstance().getItemByItemId(itemId).getOrganizationId();
		return data;
	}

	public final String getConnectionStatus()
	{
		if(AppDelegate.isNetworkConnected())
			return "online";
		return "offline";
	}

	/**
	 * Exceptions are printed and swallowed, so the rows stay stored and are read again on the next
	 * pass.
	 */
	public final void deleteRecords(ArrayList<Integer> listId) {
		try {
			RealmRepository.getInstance().deleteByIds(listId.toArray(new Integer[listId.size()]));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void sendPending() {
		if(stopped) return;
		JSONObject app = buildPayload(RecordType.appopen);
		JSONObject download = buildPayload(RecordType.download);
		JSONObject pageview = buildPayload(RecordType.pageview);
		// No stored rows of any type: the worker is stopped, and the loop ends because stopWorker
		// sets stopped.
		if (app == null && download == null && pageview == null) {
			stopWorker();
		}
		else {
			Gson g = new Gson();
			Analytics obj = new Analytics();
			// Ids of every row merged into this batch, passed to upload so the rows can be deleted
			// once the server answers.
			ArrayList<Integer> idList = new ArrayList<>();
			if (app != null && app.length() > 0) {
				try {
					idList.addAll((ArrayList<Integer>)app.get("_id"));
					// content is the list of decrypted JSON strings joined by List.toString, for
					// example "[{...}, {...}]", which parses as a JSON array of AppOpen.
					obj.appOpen = g.fromJson(app.getString("content"), new TypeToken<List<AppOpen>>(){}.getType());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (download != null && download.length() > 0) {
				try {
					idList.addAll((ArrayList<Integer>)download.get("_id"));
					obj.downloads = g.fromJson(download.getString("content"), new TypeToken<List<Downloads>>(){}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (pageview != null && pageview.length() > 0) {
				try {
					idList.addAll((ArrayList<Integer>)pageview.get("_id"));
					obj.pageviews = g.fromJson(pageview.getString("content"), new TypeToken<List<PageViews>>(){}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			upload(g.toJson(obj, Analytics.class), idList);
			// wait before the next batch
			try {
				// 20000 ms is a 20-second pause per pass; it also runs when upload skipped the
				// post because one was still in flight.
				Thread.sleep(20000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Hashes the device key followed by the current formatted time, so each call gives a new id.
	 */
	public final String generateSessionId()
	{
		String timestamp = DateFormatter.format(new Date());
		return Encryptor.hash(String.format("%s%s", DeviceIdentity.getUniqueKey(), timestamp));
	}

	public final String getSessionName()
	{
		// Mode 0 is Context.MODE_PRIVATE; saveSessionName writes to the same file and key.
		SharedPreferences preference = context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0);
		return preference.getString("AnalyticsSessionName", null);
	}

	/**
	 * Returns null when no rows of this type exist; otherwise "_id" holds each row's getCount
	 * value and "content" the decrypted texts, for example two rows give "[{"a":1}, {"b":2}]".
	 */
	public final JSONObject buildPayload(RecordType recordType) {
		List<SyncRecord> list = RealmRepository.getInstance().getRecordsByType(recordType.ordinal());
		if(list.size() == 0) {
			return null;
		}
		List<Integer> idList = new ArrayList<>();
		List<String> content = new ArrayList<>();
		for (SyncRecord rs : list) {
			idList.add(rs.getCount());
			// Decrypted with the same TAG that enqueue encrypts with.
			content.add(Encryptor.decrypt(rs.getToken(), TAG));
		}
		JSONObject json = new JSONObject();
		try {
			json.put("_id", idList);
			json.put("content", content.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * The session name is saved first so this event, read through createBaseAnalytics, and later
	 * events carry the new session.
	 */
	public void recordAppOpen()
	{
		// save session name
		saveSessionName(generateSessionId());
		// record event
		AppOpen data = new AppOpen(createBaseAnalytics());
		String content = new Gson().toJson(data, AppOpen.class);
		enqueue(content, RecordType.appopen);
	}

	public void recordPageView(long loanId, long itemId, String chapter, double odometer, double tappedOdometer, String pageOrientation)
	{
		BaseAnalytics analyticData = createItemAnalytics(itemId);
		PageViews data = new PageViews(analyticData);
		data.borrowingId = loanId;
		data.itemId = itemId;
		data.pageOrientation = pageOrientation;
		data.chapter = chapter;
		data.duration = odometer;
		data.maxDuration = tappedOdometer;
		// Connection state is taken when the event is recorded, not when it is sent.
		data.onlineStatus = getConnectionStatus();
		String content = new Gson().toJson(data, PageViews.class);
		enqueue(content, RecordType.pageview);
	}

	public void recordDownload(int itemId, String downloadsStatistics)
	{
		// Events for items unknown to the repository are dropped.
		BaseAnalytics analyticData = createItemAnalytics(itemId);
		if(analyticData == null)
			return;

		Downloads data = new Downloads(analyticData);
		data.itemId = itemId;
		data.downloadStatus = downloadsStatistics;
		String content = new Gson().toJson(data, Downloads.class);
		enqueue(content, RecordType.download);
	}

	public void recordPageViews(double totalDuration, String pages, String pageOrientation, Long borrowingId, long itemId, long startTime)
	{
		// Pages arrive separated by commas or spaces, for example "3,4,5" becomes [3, 4, 5]. Empty
		// entries are skipped; a non-numeric entry makes Integer.valueOf throw NumberFormatException.
		String[] tmp = pages.trim().split("[,\\s]+");
		List<Integer> pagelist = new ArrayList<>();
		for (String anArray : tmp) {
			if (anArray.isEmpty())
				continue;
			int v = Integer.valueOf(anArray);
			pagelist.add(v);
		}

		// Pages are parsed before the item check, so a bad page string throws even when the item
		// is unknown.
		BaseAnalytics analyticData = createItemAnalytics(itemId);
		if(analyticData == null)
			return;

		PageViews data = new PageViews(analyticData);
		// A null borrowingId leaves the field at its default.
		if(borrowingId != null)
			data.borrowingId = borrowingId;
		data.itemId = itemId;
		data.pageOrientation = pageOrientation;
		data.pageNumber = pagelist;
		data.duration = totalDuration;
		data.onlineStatus = getConnectionStatus();
		// startTime is epoch milliseconds; endTime reuses the datetime set in createBaseAnalytics,
		// i.e. the moment of recording.
		data.startTime = DateFormatter.format(new Date(startTime));
		data.endTime = data.datetime;
		String content = new Gson().toJson(data, PageViews.class);
		enqueue(content, RecordType.pageview);
	}

	public final void saveSessionName(String sessionName) {
		SharedPreferences settings = context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("AnalyticsSessionName", sessionName);
		editor.apply();
	}

	/**
	 * Null or empty content is ignored; any exception from encrypting or saving is printed and the
	 * event is not stored.
	 */
	public final void enqueue(String content, RecordType recordType) {
		if (content == null || content.isEmpty())
			return;
		try {
			String encrypted = Encryptor.encrypt(content, TAG);
			SyncRecord data = new SyncRecord();
			// The type ordinal goes in through setLimit and is read back by getRecordsByType in
			// buildPayload.
			data.setLimit(recordType.ordinal());
			data.setToken(encrypted);
			RealmRepository.getInstance().saveRecordWithId(data);
			if (worker == null) {
				startWorker();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Rows are deleted once the server answers, on onSuccess or onError; on onFailure they stay
	 * stored and are merged into a later batch.
	 */
	public final void upload(String json, final ArrayList<Integer> idList) {
		if (sending) {
			return;
		}
		ApiClient.getInstance().postAnalytics(json, new ApiCallback<EmptyContentSuccessResponse>() {
			@Override
			public void onStart() {
				sending = true;
			}

			@Override
			public void onError(int rc, ApiFailureMessage errBody) {
				deleteRecords(idList);
				sending = false;
			}

			@Override
			public void onSuccess(int rc, EmptyContentSuccessResponse result) {
				deleteRecords(idList);
				sending = false;
			}

			@Override
			public void onFailure(Call<?> call, Throwable t) {
				sending = false;
			}
		});
	}

	/**
	 * Resets both flags before building the loop; a new thread starts only when worker is null,
	 * otherwise the existing one carries on.
	 */
	public void startWorker() {
		stopped = false;
		sending = false;
		loop = new Runnable() {
			@Override
			public void run() {
				while (!stopped) {
					AnalyticsManager.this.sendPending();
				}
			}
		};
		if (worker == null) {
			worker = new Thread(loop);
			worker.start();
		}
	}

	/**
	 * Interrupting a sleeping worker raises InterruptedException inside sendPending, after which
	 * the loop sees stopped; when called from the worker itself the loop ends after that pass, and
	 * a later enqueue starts a fresh thread since worker is null.
	 */
	public void stopWorker() {
		if (worker != null && worker.isAlive()) {
			worker.interrupt();
			worker = null;
		}
		stopped = true;
	}

}
