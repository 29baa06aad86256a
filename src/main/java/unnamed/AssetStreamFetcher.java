/*
 * Exposes a bundled app asset to Glide as a raw InputStream. The AssetPathFetcher base calls
 * loadResource with the stored manager and path to open the stream, and passes the same stream to
 * close when cleaning up.
 */
package unnamed;

import com.bumptech.glide.load.data.AssetPathFetcher;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetPathFetcher<InputStream> {

    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public InputStream loadResource(AssetManager assetManager, String assetPath) throws IOException {
        // AssetManager.open throws IOException when no asset exists at the path, and the fetcher
        // base reports that as a failed load.
        return assetManager.open(assetPath);
    }

    @Override
    public void close(InputStream data) throws IOException {
        // Closes the stream that loadResource opened.
        data.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
