package unnamed;

import android.os.AsyncTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the action in the background, then the completion after it finishes. Either may be null and
 * is then skipped.
 */
public final class CallbackTask extends AsyncTask {
   public final Function0<UnitSingleton> action;
   public final Function0<UnitSingleton> completion;

   @Override
   public Object doInBackground(Object[] params) {
      // The array's runtime type must be UnitSingleton[], otherwise this cast throws
      // ClassCastException.
      this.runAction((UnitSingleton[]) params);
      return UnitSingleton.INSTANCE;
   }

   public void onPostExecute(UnitSingleton result) {
      super.onPostExecute(result);
      Function0<UnitSingleton> completion = this.completion;
      if (completion != null) {
         UnitSingleton unit = completion.invoke();
      }

   }

   @Override
   public void onPostExecute(Object result) {
      // Routes the untyped callback to the typed overload.
      onPostExecute((UnitSingleton) result);
   }

   public void runAction(UnitSingleton... params) {
      Intrinsics.checkNotNullParameter(params, "params");
      Function0<UnitSingleton> action = this.action;
      if (action != null) {
         UnitSingleton unit = action.invoke();
      }

   }

   public CallbackTask(Function0<UnitSingleton> action, Function0<UnitSingleton> completion) {
      super();
      this.action = action;
      this.completion = completion;
   }
}
