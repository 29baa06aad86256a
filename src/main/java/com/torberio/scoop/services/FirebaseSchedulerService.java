/*
 * Runs the jobs MessagingService schedules while the app is in the foreground, and shows each
 * job's extras as an in-app dialog over the current activity. The extras carry body and type, plus
 * title or href depending on the type. The dialog's view button opens DetailActivity with the href
 * for type "detail", or BorrowedHistoryActivity for "auto_returned". Nothing is shown when no
 * activity is current or the user is logged out, but jobFinished is still called in both cases.
 */
package com.torberio.scoop.services;

import android.app.Activity;
import android.content.Intent;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.activity.BorrowedHistoryActivity;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.application.AppDelegate;
import com.firebase.jobdispatcher.JobService;

import unnamed.ExtraKeys;
import unnamed.UserSessionManager;
import com.firebase.jobdispatcher.JobParameters;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class FirebaseSchedulerService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {

        try {

            Activity activity = AppDelegate.getCurrentActivity();
            if (activity != null) {

                if (UserSessionManager.getInstance().isLoggedIn()) {

                    // Uses the job's title extra when present, otherwise a localized default
                    // string; MessagingService only puts a title into auto_returned jobs.
                    String title = jobParameters.getExtras().containsKey("title") ? jobParameters.getExtras().getString("title") : AppDelegate.getCurrentActivity().getString(R.string.eperpus_title_watchlist_item_available);

                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(AppDelegate.getCurrentActivity());
                    // Back presses and outside taps do not close the dialog, so the user must pick
                    // one of its two buttons.
                    dialog.cancelable(false);
                    dialog.canceledOnTouchOutside(false);
                    dialog.title(title);
                    dialog.content(jobParameters.getExtras().getString("body"));
                    dialog.positiveText(AppDelegate.getCurrentActivity().getString(R.string.eperpus_btn_view));
                    dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            // Starts as a DetailActivity intent so the detail case only has to add
                            // the href; the other branches replace it or set it to null.
                            Intent intent = new Intent(AppDelegate.getAppContext(), DetailActivity.class);

                            // Lower-casing makes the match case-insensitive, so for example
                            // "DETAIL" takes the detail branch.
                            switch (jobParameters.getExtras().getString("type").toLowerCase()) {

                                default:
                                    intent = null;
                                    break;
                                case "detail":

                                    intent.putExtra(ExtraKeys.HREF, jobParameters.getExtras().getString("href"));
                                    break;
                                case "auto_returned":

                                    intent = new Intent(AppDelegate.getAppContext(), BorrowedHistoryActivity.class);
                                    break;
                            }

                            if (intent != null) {

                                // NEW_TASK is required because the activity is started from the
                                // application context rather than from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppDelegate.getAppContext().startActivity(intent);
                            }
                        }
                    });
                    dialog.negativeText(AppDelegate.getCurrentActivity().getString(R.string.eperpus_btn_dismiss));
                    dialog.show();
                }
            }

            // needsReschedule is true only when no activity is current at this point, which is
            // also the case where no dialog was shown.
            jobFinished(jobParameters, AppDelegate.getCurrentActivity() == null);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters) {
        // Returning true asks the dispatcher to retry the job if it is stopped before finishing.
        return true;
    }
}
