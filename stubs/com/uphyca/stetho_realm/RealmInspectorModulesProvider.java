// Stand-in for stetho_realm (com.uphyca.stetho_realm), Stetho's Realm inspector, which no registry
// here serves. It inspects nothing.
package com.uphyca.stetho_realm;

import android.content.Context;

import com.facebook.stetho.InspectorModulesProvider;

public final class RealmInspectorModulesProvider implements InspectorModulesProvider {

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder withMetaTables() {
            return this;
        }

        public Builder withLimit(long limit) {
            return this;
        }

        public RealmInspectorModulesProvider build() {
            return new RealmInspectorModulesProvider();
        }
    }
}
