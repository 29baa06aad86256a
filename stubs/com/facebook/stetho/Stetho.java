// Stand-in for Stetho (com.facebook.stetho), a debug inspector that no registry here serves.
// Initialising it changes nothing: no dump app or inspector is started.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {

    private Stetho() {
    }

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder();
    }

    public static DumperPluginsProvider defaultDumperPluginsProvider(Context context) {
        return new DumperPluginsProvider();
    }

    public static void initialize(Initializer initializer) {
    }

    public static final class InitializerBuilder {
        /**
         * Both enable methods drop their provider, whereas Stetho's builder keeps them for
         * initialize.
         */
        public InitializerBuilder enableDumpapp(DumperPluginsProvider plugins) {
            return this;
        }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider modules) {
            return this;
        }

        public Initializer build() {
            return new Initializer();
        }
    }

    public static final class Initializer {
    }

    public static final class DumperPluginsProvider {
    }
}
