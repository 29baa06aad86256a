package com.torberio.scoop.baselayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import com.torberio.eperpuswl.id.penabur.smpk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource chain: aapt's R and resource package, read by the app's own layout code under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimatedLayoutTest {

    @Test
    public void inflatesItsLayoutThroughR() {
        AnimatedLayout layout = new AnimatedLayout(RuntimeEnvironment.getApplication(),
                R.layout.element_sunset, R.id.sunset_layout, true);

        assertEquals(R.id.sunset_layout, layout.mainLayout.getId());
        assertNotNull(layout.mainLayout.getBackground());
    }
}
