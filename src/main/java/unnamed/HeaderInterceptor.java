/*
 * Adds a fixed set of headers to every outgoing OkHttp request before passing it on. intercept
 * copies the request into a builder and adds the session access token as authorization, a user
 * agent built by userAgent(), and the language and accept headers. It adds a content type only for
 * POST and PUT, and a version header only on carrier builds. Then it proceeds with the rebuilt
 * request.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor to add headers that are required for the api calls
 */
public final class HeaderInterceptor implements Interceptor {
    public String acceptHeader = "accept";
    public String acceptValue = "application/json";
    public String contentTypeHeader = "content-type";
    public String contentTypeValue = "application/json";
    public String languageValue = "id-ID";
    public String authorizationHeader = "authorization";
    public String acceptLanguageHeader = "accept-language";
    public String userAgentHeader = "user-agent";
    public String versionHeader = "version";
    public String versionValue = "2.0";
    public final String postMethod = "POST";
    public final String putMethod = "PUT";
    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        final Request request = chain.request();
        final Request.Builder builder = request.newBuilder();
        final String method = request.method();

        // Add headers like authorization token, user agent, etc.
        final UserSessionManager tokenManager = UserSessionManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(tokenManager, "TokenManager.getInstance()");
        // A null token fails the Kotlin null check here with a NullPointerException, so it never
        // reaches addHeader.
        final String accessToken = tokenManager.getAccessToken();
        Intrinsics.checkNotNullExpressionValue(accessToken, "TokenManager.getInstance().accessToken");
        // addHeader appends rather than replaces, so a header the request already carries is sent
        // twice, once with each value.
        builder.addHeader(authorizationHeader, accessToken);
        builder.addHeader(userAgentHeader, userAgent());
        builder.addHeader(acceptLanguageHeader, languageValue);
        builder.addHeader(acceptHeader, acceptValue);

        // Exact string match, so GET, DELETE and any other method are sent without a content type.
        if (Intrinsics.areEqual(method, postMethod)
        || Intrinsics.areEqual(method, putMethod)) {
            builder.addHeader(contentTypeHeader, contentTypeValue);
        }

        if (CommonUtilsKt.isCarrierBuild()) {
            builder.addHeader(versionHeader, versionValue);
        }

        return chain.proceed(
            builder.build()
        );
    }

    public final String userAgent() {
        // Underscores become spaces, giving "sample library android".
        final String packageId = StringsKt.replace("sample_library_android", "_", " ", false);
        // Yields "sample library android/1.10.2 (<Build.MODEL>; Android <Build.VERSION.RELEASE>)".
        String format = String.format("%s/%s (%s; Android %s)", packageId, "1.10.2", Build.MODEL, Build.VERSION.RELEASE);
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
