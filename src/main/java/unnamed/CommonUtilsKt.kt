/*
 * Gathers app-wide helpers: text and date formatting, keyboard and grid sizing, Firebase and
 * tracker event reporting, Glide image loading, MaterialDialog builders and clickable legal-text
 * spans. The functions keep no shared state of their own. Most reach Android services through the
 * Context or Activity they extend, while the store and tracking helpers fetch the current activity
 * or tracker from AppDelegate. JvmName fixes the Java class name, so Java callers reach these as
 * static methods of CommonUtilsKt.
 */
@file:JvmName("CommonUtilsKt")

package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.torberio.eperpuswl.id.penabur.smpk.R
import com.torberio.scoop.activity.AddReviewActivity
import com.torberio.scoop.activity.TCsAndPrivacyPolicyActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.model.UserItem
import com.torberio.scoop.model.util.ApiFailureMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Takes the last "/" segment as the id, so "books/42" gives 42. A trailing slash leaves an empty
 * last segment, and any non-numeric segment yields 0.
 */
fun String.urlToId(): Long {
    val poinId = this.split(Regex("/"))
    val itemId = poinId.last().toLongOrNull()
    return itemId ?: 0
}

/**
 * Registers a new watcher on each call, so calling it twice runs both callbacks on every edit.
 */
fun EditText.afterTextChanged(afterText: ((String)->Unit)){
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterText.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Converts the screen width to dp and divides by the item width, and the +0.5 rounds to the
 * nearest count: 360dp / 100dp = 3.6, plus 0.5 is 4.1, giving 4 columns.
 */
fun Context.autoGridSpanSize(itemWidthDp: Float) = (resources.displayMetrics.run { widthPixels / density / itemWidthDp + 0.5}).toInt()

fun String.matchesPattern(pattern: String): Boolean = Regex(pattern).matches(this)

/**
 * Returns false for null as well as for text that does not wholly match StringTable.emailPattern.
 */
fun isValidInput(input: String?): Boolean{
    return input?.matchesPattern(StringTable.emailPattern) == true
}

/**
 * Parses the string as a GMT timestamp and reformats it in the device's default zone and locale.
 * Any parse failure returns the literal "error format date" instead of throwing.
 */
fun String.formatFromIsoDate(expectFormat: String = "dd MMM yyyy",
                             isoFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"): String {
    return try {
        val dateFormat = SimpleDateFormat(isoFormat, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val stocks: Date = dateFormat.parse(this)
        val simpleDateFormat = SimpleDateFormat(expectFormat, Locale.getDefault())
        simpleDateFormat.format(stocks)
    } catch (e: Exception) {
        "error format date"
    }
}

/**
 * Formats this Date with expectFormat in the default zone and locale.
 */
@JvmOverloads
fun Date.formatFromIsoDate(expectFormat: String = "dd-MM-yyyy",
                           isoFormat: String = "yyyy-MM-dd'T'HH:mm:ssZ"): String {
    return try {
        val dateFormat = SimpleDateFormat(isoFormat, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val simpleDateFormat = SimpleDateFormat(expectFormat, Locale.getDefault())
        simpleDateFormat.format(this)
    } catch (e: Exception) {
        "error format date"
    }
}

/**
 * The receiver must be an Activity, or the cast throws. With no focused view, nothing happens.
 */
fun Context.hideKeyboard() {
    val view = (this as Activity).currentFocus
    view?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

}

/**
 * An uninstalled package raises NameNotFoundException, which is reported as false.
 */
fun isAppEnabled(context: Context, packageName: String): Boolean {
    return try {
        context.packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun isCarrierBuild(): Boolean {
    return "schoolflavor" == "carrierflavor"
}

/**
 * Hands off to the store app's own deep link when that app is installed and enabled. Otherwise it
 * opens the Play Store listing.
 */
fun openProductInStore(productId: Int) {
    val context = AppDelegate.getCurrentActivity()

    if (isAppEnabled(context, "com.torberio.scoop")) {
        val uri = Uri.parse("scoop://product")
            .buildUpon()
            .appendQueryParameter("id", productId.toString())
            .build()

        // REORDER_TO_FRONT brings an already running store activity forward instead of stacking a
        // new one. This call has no catch of its own.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, uri)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )

        return
    }

    // The market: scheme needs the Play Store app. Without it, ActivityNotFoundException drops
    // through to the web URL below.
    try {
        val uri = Uri.parse("market://details")
            .buildUpon()
            .appendQueryParameter("id", "com.torberio.scoop")
            .appendQueryParameter("product", productId.toString())
            .build()

        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        val uri = Uri.parse("https://play.google.com/store/apps/details")
            .buildUpon()
            .appendQueryParameter("id", "com.torberio.scoop")
            .appendQueryParameter("product", productId.toString())
            .build()

        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

/**
 * A null bundle logs the event with no parameters.
 */
@JvmOverloads
fun Context.sendFirebaseEvent(event: String, bundle: Bundle? = null) {
    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

    firebaseAnalytics.logEvent(event, bundle)
}

@JvmOverloads
fun Activity.sendFirebaseScreenView(screenName: String, screenClass: String? = null) {
    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

    firebaseAnalytics.setCurrentScreen(this, screenName, screenClass)
}

fun Context.sendFirebaseSelectContent(itemName: String, downloaded: Boolean) {
    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    val bundle = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        putBoolean("downloaded", downloaded)
    }

    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
}

/**
 * Builds a failure description only for Failed outcomes with a message, such as "HTTP 404,
 * error_code: 1001, Not found". In every other case the action stays empty.
 */
fun trackActivity(json: String, activitiesType: TrackingHelper.LibraryAction, type: TrackingHelper.ActionOutcome, message: ApiFailureMessage?) {
    var action = ""

    if (type == TrackingHelper.ActionOutcome.Failed && message != null) {
        // Locale.US keeps the numbers in ASCII digits whatever the device language.
        action = String.format(Locale.US, "%s %d%s %d", "HTTP", message.status, ", error_code:", message.errorCode)
        // The user message is preferred. The developer message is used only when the user message
        // is null or empty.
        if (!message.userMessage.isNullOrEmpty()) {
            action += ", " + message.userMessage
        } else if (!message.developerMessage.isNullOrEmpty()) {
            action += ", " + message.developerMessage
        }
    }

    // Only Borrow and Download are forwarded, and any other LibraryAction is dropped.
    if (activitiesType == TrackingHelper.LibraryAction.Borrow) {
        TrackingHelper.trackBorrow(AppDelegate.getTracker(TrackerType.APP_TRACKER), json, type, action)
    } else if (activitiesType == TrackingHelper.LibraryAction.Download) {
        TrackingHelper.trackDownload(AppDelegate.getTracker(TrackerType.APP_TRACKER), json, type, action)
    }
}

/**
 * Serialises the item with Gson and reports it as a return. Here the action is null rather than
 * empty when there is no failure.
 */
fun trackUserItem(item: UserItem?, type: TrackingHelper.ActionOutcome, message: ApiFailureMessage?) {
    if (item == null) return

    // Any exception from the tracker or serialisation is printed and swallowed, so tracking never
    // breaks the caller.
    try {
        val analytics = AppDelegate.getTracker(TrackerType.APP_TRACKER)
        val json = Gson().toJson(item)
        var action: String? = null

        if (type == TrackingHelper.ActionOutcome.Failed && message != null) {
            action = "HTTP " + message.status + ", error_code: " + message.errorCode
            if (!message.userMessage.isNullOrEmpty()) {
                action += ", " + message.userMessage
            } else if (!message.developerMessage.isNullOrEmpty()) {
                action += ", " + message.developerMessage
            }
        }

        TrackingHelper.trackReturn(analytics, json, type, action)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Caches both the source and the transformed images on disk, and scales the image to fit inside
 * the view.
 */
fun ImageView.setImage(s: String?) {
    val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .fitCenter()
    Glide.with(this.context).load(s).apply(requestOptions).into(this)
}

/**
 * A null rating leaves the bar's current value untouched.
 */
fun setRatingSafely(ratingBar: RatingBar, rating: Float?){
    rating?.let {
        ratingBar.rating = it
    }
}

/**
 * Only builds the dialog, so the caller must call show().
 */
fun Activity.showDialogAddRatingReviews(borrowingId: Long, itemId: Long, itemTitle: String): MaterialDialog {
    return MaterialDialog.Builder(this@showDialogAddRatingReviews).run {
        title(R.string.eperpus_review)
        content(getString(R.string.eperpus_content_dialog_add_review, itemTitle))
        positiveText(R.string.eperpus_add_review)
        negativeText(R.string.eperpus_later)
        negativeColor(ContextCompat.getColor(this@showDialogAddRatingReviews, R.color.general_blue))
        negativeColor(ContextCompat.getColor(this@showDialogAddRatingReviews, R.color.general_blue))
        onPositive(object : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                dialog.dismiss()
                // Request code 11 is what the caller's onActivityResult receives. The three extras
                // name the borrowing, the item and its title for AddReviewActivity.
                ActivityNavigator.startActivityForResult(this@showDialogAddRatingReviews, AddReviewActivity::class.java, 11,
                    "borrowingId" to borrowingId,
                    "itemId" to itemId,
                    "itemTitle" to itemTitle)
            }
        })
        onNegative(DismissDialogListener)
        return build()
    }
}

/**
 * Neither the back key nor a tap outside closes it. The positive button is the only way out, and
 * it runs onPositive after cancelling.
 */
@JvmOverloads
fun Context.showDialogNonCancel(content: String, btnPositive: String = getString(R.string.eperpus_btn_ok), onPositive: (() -> Unit)? = null){
    MaterialDialog.Builder(this@showDialogNonCancel)
        .apply {
            this.content(content)
            cancelable(false)
            canceledOnTouchOutside(false)
            positiveText(btnPositive)
            positiveColor(ContextCompat.getColor(this@showDialogNonCancel, R.color.general_blue))
            onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    dialog.cancel()
                    onPositive?.invoke()
                }
            })
            show()
        }
}

/**
 * plainText must contain both localized titles. If one is missing, indexOf returns -1 and setSpan
 * rejects the negative start.
 */
fun Context.spannableTermAndCondition(plainText: String): Spannable {
    val termAndConText = getString(R.string.eperpus_title_terms_and_conditions)
    val privacyText = getString(R.string.eperpus_title_privacy_policy)
    val spanStartTerm = plainText.indexOf(termAndConText)
    val spanStartPrivacy = plainText.indexOf(privacyText)
    val spannableStr = SpannableString(plainText)

    // Each title gets a colour span plus a click span over the same range, so it looks and acts
    // like a link.
    spannableStr.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(this@spannableTermAndCondition, R.color.tabBackgroundColor)),
        spanStartTerm,
        spanStartTerm + termAndConText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableStr.setSpan(
        TermsSpan(this, spanStartTerm, termAndConText, spanStartPrivacy, privacyText),
        spanStartTerm,
        spanStartTerm + termAndConText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableStr.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(this@spannableTermAndCondition, R.color.tabBackgroundColor)),
        spanStartPrivacy,
        spanStartPrivacy + privacyText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Privacy uses an inline span that passes "privacy". The terms range uses TermsSpan, which
    // passes "terms".
    spannableStr.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityNavigator.startActivity(this@spannableTermAndCondition, TCsAndPrivacyPolicyActivity::class.java, "pref.TCsAndPrivacyPolicy" to "privacy")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Turning off the underline leaves the colour span as the only visual cue.
                ds.isUnderlineText = false
            }
        },
        spanStartPrivacy,
        spanStartPrivacy + privacyText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableStr
}

/**
 * Uses the system display density and truncates: 10dp at density 2.75 gives 27.5, which becomes
 * 27px.
 */
fun dpToPx(dp: Int): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return (dp * displayMetrics.density).toInt()
}
