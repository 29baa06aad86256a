/*
 * String constants used as storage keys, grouped into client information and helper flags. Each
 * value is matched by its exact text, so no two constants may share a value. Changing a value
 * means lookups with the new text no longer find entries stored under the old one.
 */
package com.torberio.scoop.model.key;

public class Preferences {
    /*
     * Client
     * */
    public static final String keyClientName = "ClientName";
    public static final String keyClientLatestVersion = "ClientLatestVersion";
    public static final String keyClientLowestVersion = "ClientLowestVersion";
    public static final String keyClientLowestOSVersion = "ClientLowestOSVersion";
    /**
     * The stored text is exactly "OrganizationIdd". Code reading this entry must use the constant
     * rather than retyping the string.
     */
    public static final String keyOrganizationId = "OrganizationIdd";
    /*
     * Helper
     * */
    public static final String keyIsNeedsIntroductionView = "pref.introduction.isNeeded";
    public static final String keyIsAgreeTermsAndConditions = "pref.isAgreeTermsAndConditions";
    public static final String keyIsAgreePrivacyPolicy = "pref.isAgreePrivacyPolicy";
    public static final String keyLatestTypeSearch = "LatestTypeSearch";
    public static final String keyLatestKeywordSearch = "LatestKeywordSearch";
    public static final String keyUserInformationData = "UserInformation";
    public static final String keyHasMustUpdateAlertBeingShowed = "HasMustUpdateAlertBeingShowed";
    public static final String keyTemporaryReferralCode = "TemporaryReferralCode";
    public static final String keyExpiredTemporaryReferralCode = "ExpiredTemporaryReferralCode";
    public static final String keyAnalyticsSessionName = "AnalyticsSessionName";
    public static final String keyIsNeedAgreement = "pref.isNeedAgreement";

    public static final String keyOpenTCsAndPrivacyPolicy = "pref.TCsAndPrivacyPolicy";
    public static final String keyLatestDetectedGeolocation = "LatestDetectedGeolocation";
    public static final String keyIntentDetail = "pref.detail";

    public static final String keyAppVersion = "Prefs.appVersion";
    public static final String keyAppVersionCode = "Prefs.appVersionCode";
    public static final String keyFilterServer = "Prefs.Filter.Server";
    public static final String keyWatermarkInformation = "WatermarkInformation";
}
