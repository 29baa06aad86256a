// Stand-in for Stetho's inspector module source (com.facebook.stetho.InspectorModulesProvider), a
// debug inspector that no registry here serves.
package com.facebook.stetho;

/**
 * Declares no methods, unlike Stetho's interface, whose get supplies the inspector domains.
 */
public interface InspectorModulesProvider {
}
