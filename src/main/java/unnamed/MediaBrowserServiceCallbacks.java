/*
 * Adapts the platform MediaBrowserService item-loading callback to a
 * MediaBrowserServiceCallbackApi. createCallbackImpl returns the adapter as a plain Object, and
 * its onLoadItem forwards each item id, with the platform result wrapped in ed.c, to loadItem.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

public class MediaBrowserServiceCallbacks {

    public interface MediaBrowserServiceCallbackApi extends ed.d {
        void loadItem(String mediaId, ed.c<Parcel> result);
    }

    public static Object createCallbackImpl(
            Context context,
            MediaBrowserServiceCallbackApi api) {
        return new MediaBrowserServiceCallbackImpl(context, api);
    }

    public static class MediaBrowserServiceCallbackImpl extends ed.b {
        public MediaBrowserServiceCallbackImpl(Context context, MediaBrowserServiceCallbackApi serviceCallbackApi) {
            super(context, serviceCallbackApi);
        }

        @Override
        public void onLoadItem(String itemId, MediaBrowserService.Result<MediaBrowser.MediaItem> innerResult) {
            ((MediaBrowserServiceCallbackApi) e).loadItem(itemId, new ed.c<>(innerResult));
        }
    }
}
