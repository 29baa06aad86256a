/*
 * Turns name-value pairs into Intent extras and starts the target screen. All three start methods
 * build their intent through createIntent, so its type rules apply to each. @JvmStatic lets Java
 * callers call the methods on ActivityNavigator directly.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * The app's helper that starts a screen with extras given as name-value pairs (the callers name it
 * in place of a library's internal class that isn't served).
 */
object ActivityNavigator {

    @JvmStatic
    fun startActivity(context: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
        context.startActivity(createIntent(context, activity, params))
    }

    /**
     * This overload takes a ready array for callers that hold one, and spreads it into the vararg
     * form.
     */
    @JvmStatic
    @JvmName("startActivityWithArray")
    fun startActivity(context: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        startActivity(context, activity, *params)
    }

    @JvmStatic
    fun startActivityForResult(activity: Activity, target: Class<out Activity>, requestCode: Int, vararg params: Pair<String, Any?>) {
        activity.startActivityForResult(createIntent(activity, target, params), requestCode)
    }

    @JvmStatic
    fun createIntent(context: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(context, activity)
        for ((name, value) in params) {
            // Order matters: Bundle comes before Parcelable because a Bundle is Parcelable, and
            // Parcelable comes before Serializable, so a class that is both goes in as Parcelable.
            // A Float or Double has no branch of its own; boxed, it is Serializable, so the
            // receiver reads it with getSerializableExtra. Anything neither Parcelable nor
            // Serializable throws before the screen starts.
            when (value) {
                // A null value still adds the key, typed as a Serializable null, so hasExtra sees
                // it.
                null -> intent.putExtra(name, null as Serializable?)
                is String -> intent.putExtra(name, value)
                is Int -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Serializable -> intent.putExtra(name, value)
                else -> throw IllegalArgumentException("Extra $name has an unsupported type: ${value.javaClass.name}")
            }
        }
        return intent
    }
}
