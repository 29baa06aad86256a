/*
 * Runs an optional action on an AsyncTask background thread, then an optional completion callback
 * from onPostExecute; a null action or completion is skipped. doInBackground always returns Unit,
 * which the Object overload of onPostExecute casts back so it can call the typed overload.
 */
package unnamed;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackTask extends AsyncTask {
   public final Function0<Unit> action;
   public final Function0<Unit> completion;

   @Override
   public Object doInBackground(Object[] params) {
      // execute() hands an Object[] to this untyped task, so the action takes no parameters here.
      this.runAction();
      return Unit.INSTANCE;
   }

   public void onPostExecute(Unit result) {
      super.onPostExecute(result);
      Function0<Unit> completion = this.completion;
      if (completion != null) {
         Unit unit = completion.invoke();
      }

   }

   @Override
   public void onPostExecute(Object result) {
      onPostExecute((Unit) result);
   }

   /**
    * Called from doInBackground with no arguments, so params is an empty array and passes the
    * non-null check; the action is invoked without them.
    */
   public void runAction(Unit... params) {
      Intrinsics.checkNotNullParameter(params, "params");
      Function0<Unit> action = this.action;
      if (action != null) {
         Unit unit = action.invoke();
      }

   }

   public CallbackTask(Function0<Unit> action, Function0<Unit> completion) {
      super();
      this.action = action;
      this.completion = completion;
   }
}
