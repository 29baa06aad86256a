/*
 * Turns search steps and borrow, download and return outcomes into Google Analytics events and
 * sends them through a Tracker. Each track method maps its stage or outcome to an event name,
 * builds a label from the search term or from an item JSON string, and hands both to sendEvent,
 * which skips blank fields. Search tracking keeps the last stage and the keyword saved at Started
 * in SharedPreferences so that a repeated results event for the same search is not sent twice.
 * Exceptions are printed and swallowed, so tracking never throws to its callers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.torberio.scoop.application.AppDelegate;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;

public class TrackingHelper {

    public enum ActionOutcome {
        Started, Succeed, Failed
    }
    public enum SearchStage {
        Started, CompleteWithResults, CompleteWithNoResult,TappedOnResult,SelectedSuggetion
    }
    public enum LibraryAction {
        Borrow, Download, Return, ExpandInformation, ExpandSummary
    }

    public static void trackSearch(TrackingHelper.SearchStage stage, String additionalInfo, String searchTerm){
        try {
            String trackedEvent;
            // Lowercased first, so the saved keyword and the later comparison ignore case; a null
            // term throws here, the catch swallows it, and nothing is sent.
            searchTerm = searchTerm.toLowerCase();
            // Drops a repeat: if the last tracked stage was also CompleteWithResults and the term
            // equals the keyword saved at Started, no event goes out. Started with "Cats" saves
            // "cats"; the first CompleteWithResults for "cats" is sent and stores ordinal 1; a
            // second one for "CATS" returns here.
            if (stage == SearchStage.CompleteWithResults && getLatestTypeSearch() == stage.ordinal() && searchTerm.equalsIgnoreCase(getLatestKeywordSearch())) {
                return;
            }
            switch (stage) {
                case Started:
                    trackedEvent = "Started Search";
                    // Only Started updates the saved keyword, so later stages compare against the
                    // term that began the search.
                    saveLatestKeywordSearch(searchTerm);
                    break;
                case CompleteWithNoResult:
                    trackedEvent = "Search Completed with No Result";
                    // The label carries the reason, for example "cats - reason: timeout".
                    searchTerm = String.format("%s - reason: %s",searchTerm,additionalInfo);
                    break;
                case CompleteWithResults:
                    trackedEvent = "Search Completed with Results";
                    break;
                case TappedOnResult:
                    trackedEvent = "Tapped on Search Result";
                    searchTerm = String.format("%s - selected item: %s",searchTerm,additionalInfo);
                    break;
                case SelectedSuggetion:
                    trackedEvent = "Selected Suggestion";
                    // An empty additionalInfo marks a pick from recent history, otherwise it names
                    // the suggestion source; a null additionalInfo throws and no event is sent.
                    searchTerm = additionalInfo.isEmpty() ? String.format("%s - source: recent history", searchTerm): String.format("%s - source: suggestion from %s", searchTerm, additionalInfo);
                    break;
                default:
                    return;
            }
            // Stored after the switch, so only stages that reach the send update the last stage
            // type.
            saveLatestTypeSearch(stage.ordinal());
            Tracker mTracker = AppDelegate.getTracker(TrackerType.APP_TRACKER);
            sendEvent(mTracker,"Searches",trackedEvent,searchTerm,null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void trackBorrow( Tracker mTracker,String itemJson, TrackingHelper.ActionOutcome outcome, String reason){
        try {
            String trackedEvent;
            switch (outcome){
                case Started:
                    trackedEvent = "Attempted to Borrow";
                    break;
                case Succeed:
                    trackedEvent = "Succeed Borrowing";
                    break;
                case Failed:
                    trackedEvent = "Failed Borrowing";
                    break;
                default:
                    return;
            }
            // Malformed JSON throws here and the catch drops the event.
            JSONObject item = new JSONObject(itemJson);
            // A missing or null name or id becomes an empty string; {"name":"Atlas","id":"42"}
            // with reason "limit" gives "Atlas (ID: 42) - reason: limit".
            String trackedLabel = String.format("%s (ID: %s)",
                    (item.has("name") && !item.isNull("name"))? item.getString("name") : "",
                    (item.has("id") && !item.isNull("id"))? item.getString("id") : "");
            if(reason != null && !reason.isEmpty()){
                trackedLabel += " - reason: " + reason;
            }
            sendEvent(mTracker,"Libraries",trackedEvent,trackedLabel,null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void trackDownload(Tracker mTracker, String itemJson, TrackingHelper.ActionOutcome outcome, String reason){
        try {
            String trackedEvent;
            switch (outcome){
                case Started:
                    trackedEvent = "Attempted to Download";
                    break;
                case Succeed:
                    trackedEvent = "Succeed Downloading";
                    break;
                case Failed:
                    trackedEvent = "Failed Downloading";
                    break;
                default:
                    return;
            }
            // Same label shape as trackBorrow, read from the name and id keys.
            JSONObject item = new JSONObject(itemJson);
            String trackedLabel = String.format("%s (ID: %s)",
                    (item.has("name") && !item.isNull("name"))? item.getString("name") : "",
                    (item.has("id") && !item.isNull("id"))? item.getString("id") : "");
            if(reason != null && !reason.isEmpty()){
                trackedLabel += " - reason: " + reason;
            }
            sendEvent(mTracker,"Libraries",trackedEvent,trackedLabel,null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void trackReturn(Tracker mTracker,String itemJson, TrackingHelper.ActionOutcome outcome, String reason){
        try {
            String trackedEvent;
            switch (outcome){
                case Started:
                    trackedEvent = "Attempted to Return";
                    break;
                case Succeed:
                    trackedEvent = "Succeed Returning";
                    break;
                case Failed:
                    trackedEvent = "Failed Returning";
                    break;
                default:
                    return;
            }
            JSONObject item = new JSONObject(itemJson);
            // Return payloads are read from item_name and item_id instead of name and id.
            String trackedLabel = String.format("%s (ID: %s)",
                    (item.has("item_name") && !item.isNull("item_name"))? item.getString("item_name") : "",
                    (item.has("item_id") && !item.isNull("item_id"))? item.getString("item_id") : "");
            if(reason != null && !reason.isEmpty()){
                trackedLabel += " - reason: " + reason;
            }
            sendEvent(mTracker,"Libraries",trackedEvent,trackedLabel,null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void sendEvent(Tracker mTracker,String category, String action, String label, Integer value){
        try {
            // Each field is set only when it is non-null and non-empty, so blank parts are left
            // out of the hit instead of being sent as empty strings.
            HitBuilders.EventBuilder eventBuilder= new HitBuilders.EventBuilder();
            if(category != null && !category.isEmpty()){
                eventBuilder.setCategory(category);
            }
            if(action!= null && !action.isEmpty()){
                eventBuilder.setAction(action);
            }
            if(label!= null && !label.isEmpty()){
                eventBuilder.setLabel(label);
            }
            if(value != null){
                eventBuilder.setValue(value);
            }
            // A null tracker throws here and is caught, so a failed send does not reach the
            // caller.
            mTracker.send(eventBuilder.build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void saveLatestTypeSearch(int searchType) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getLatestTypeSearch sees the new value right away.
        SharedPreferences prefs = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("LatestTypeSearch", searchType);
        editor.apply();
    }
    public static int getLatestTypeSearch(){
        SharedPreferences prefs = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
        // Defaults to 0, the ordinal of Started, when nothing has been stored.
        return prefs.getInt("LatestTypeSearch",0);
    }

    public static void saveLatestKeywordSearch(String searchTerm) {
        SharedPreferences prefs = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LatestKeywordSearch", searchTerm);
        editor.apply();
    }
    public static String getLatestKeywordSearch(){
        SharedPreferences prefs = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
        // Returns the default when no Started stage has saved a keyword yet.
        return prefs.getString("LatestKeywordSearch","");
    }
}
