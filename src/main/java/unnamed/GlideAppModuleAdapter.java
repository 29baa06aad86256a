/*
 * Delegates a, b and c to one GlideAppModule instance held in a field, returns an empty set from d
 * and a new ap from e.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.torberio.scoop.dagger.module.GlideAppModule;
import com.bumptech.glide.Registry;

import java.util.Collections;
import java.util.Set;

public final class GlideAppModuleAdapter extends yo { public final GlideAppModule glideModule = new GlideAppModule();

    public GlideAppModuleAdapter() {
        // 3 is Android's Log.DEBUG level, so the line is written only when debug logging is
        // enabled for the Glide tag.
        if (Log.isLoggable("Glide", 3)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: com.torberio.scoop.dagger.module.GlideAppModule");
        }
    }

    @Override
    public void a(Context context, dp imageLoaderBuilder) {
        glideModule.a(context, imageLoaderBuilder);
    }

    @Override
    public void b(Context context, cp glideComponent, Registry registry) {
        glideModule.b(context, glideComponent, registry);
    }

    @Override
    public boolean c() {
        return glideModule.c();
    }

    @Override
    public Set<Class<?>> d() {
        return Collections.emptySet();
    }

    @Override
    public ap e() {
        return new ap();
    }
}
