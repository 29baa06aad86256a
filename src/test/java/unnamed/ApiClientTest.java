/*
 * Checks that a catalog request sent before anyone has logged in comes back through the callback's
 * onError with status 401. The stub server is started before and stopped after each test. record
 * turns every callback into one line in heard, so the test only has to wait for the first line and
 * compare its start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torberio.scoop.AppTestSupport;
import com.torberio.scoop.model.user.SubscribedCatalogList;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

/** The app's own clients against the stub server: a call without a session reaches onError. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final List<String> heard = new ArrayList<>();

    @Before
    public void start() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void stop() {
        AppTestSupport.stopServer();
    }

    /**
     * Each outcome adds one line that begins with what; onError also appends the code and the user
     * message, so a refusal reads as "before login 401 " followed by the message.
     */
    private <T> ApiCallback<T> record(final String what) {
        return new ApiCallback<T>() {
            public void onStart() {
            }

            public void onSuccess(int code, T body) {
                heard.add(what + " " + code);
            }

            public void onError(int code, ApiFailureMessage message) {
                heard.add(what + " " + code + " " + message.userMessage);
            }

            public void onFailure(Call<?> call, Throwable t) {
                heard.add(what + " failure");
            }
        };
    }

    @Test
    public void aCallWithoutASessionIsRefusedThroughOnError() {
        CatalogApi.getInstance().getSubscribedCatalogs(this.<SubscribedCatalogList>record("before login"));
        AppTestSupport.waitFor(() -> heard.size() == 1);

        // "before login 401" is exactly 16 characters, so the server's user message after it is
        // left out of the comparison.
        assertEquals("before login 401", heard.get(0).substring(0, 16));
    }
}
