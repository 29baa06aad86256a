/*
 * Clickable span for the terms-and-conditions text. A tap opens TCsAndPrivacyPolicyActivity asking
 * for the terms page, and drawing drops the default underline so only the colour span marks the
 * link.
 */
package unnamed

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.torberio.scoop.activity.TCsAndPrivacyPolicyActivity

class TermsSpan(private val context: Context,
                spanStartTerm: Int,
                termAndConText: String,
                spanStartPrivacy: Int,
                privacyText: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        ActivityNavigator.startActivity(context, TCsAndPrivacyPolicyActivity::class.java, "pref.TCsAndPrivacyPolicy" to "terms")
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

}
