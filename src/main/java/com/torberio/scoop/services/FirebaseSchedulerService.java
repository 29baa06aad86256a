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

/**
 * Job run when a push arrives while the app is in the foreground; shows it as an in-app dialog.
 */
public class FirebaseSchedulerService extends JobService {

    @Override
    public boolean c(final JobParameters jobParameters) {

        try {

            // No dialog can be shown without a live activity, so the job just finishes in that
            // case.
            Activity activity = AppDelegate.getCurrentActivity();
            if (activity != null) {

                if (UserSessionManager.getInstance().isLoggedIn()) {

                    // Only "auto_returned" jobs carry a title; others fall back to the watchlist
                    // string.
                    String title = jobParameters.getExtras().containsKey("title") ? jobParameters.getExtras().getString("title") : AppDelegate.getCurrentActivity().getString(R.string.eperpus_title_watchlist_item_available);

                    MaterialDialog.d dialog = new MaterialDialog.d(AppDelegate.getCurrentActivity());
                    // The dialog cannot be dismissed by tapping outside or back; only its buttons
                    // close it.
                    dialog.d(false);
                    dialog.e(false);
                    dialog.G(title);
                    dialog.i(jobParameters.getExtras().getString("body"));
                    dialog.C(AppDelegate.getCurrentActivity().getString(R.string.eperpus_btn_view));
                    dialog.y(new MaterialDialog.m() {
                        @Override
                        public void a(MaterialDialog dialog, DialogAction which) {

                            Intent intent = new Intent(AppDelegate.getAppContext(), DetailActivity.class);

                            // Any type other than the two below opens nothing; a missing "type"
                            // throws here, outside the outer catch.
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

                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppDelegate.getAppContext().startActivity(intent);
                            }
                        }
                    });
                    dialog.v(AppDelegate.getCurrentActivity().getString(R.string.eperpus_btn_dismiss));
                    dialog.E();
                }
            }

            // Second argument asks for a reschedule only when no activity was present to show the
            // dialog.
            b(jobParameters, AppDelegate.getCurrentActivity() == null);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Returning true keeps the job treated as still running until the finish call above.
        return true;
    }

    @Override
    public boolean d(final JobParameters jobParameters) {
        return true;
    }
}
