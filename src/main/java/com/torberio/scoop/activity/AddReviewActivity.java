/*
 * Collects a star rating and text review for one item and submits it through AddReviewViewModel.
 * The item title, item id and borrowing id arrive as intent extras, read lazily on first use, and
 * the view model comes from ViewModelProviders with AddReviewViewModelFactory. setupReviewInput
 * forwards rating changes and send taps to the view model. observeViewModel turns its LiveData
 * into the send button's enabled state, a confirmation dialog, a loading indicator and error
 * dialogs. A successful request marks the item reviewed, returns RESULT_OK with a message and the
 * item id, and finishes.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ActivityAddReviewBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.viewmodel.AddReviewViewModel;

import java.util.HashMap;

import androidx.databinding.DataBindingUtil;
import unnamed.CommonUtilsKt;
import androidx.core.content.ContextCompat;
import com.afollestad.materialdialogs.DialogAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;
import kotlin.Unit;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

public final class AddReviewActivity extends BaseActivity {
    /**
     * Id-to-View map filled by findCachedViewById, created on its first call.
     */
    public HashMap viewCache;

    /**
     * Null when the intent carries no itemTitle extra; the value goes straight to the binding.
     */
    public final Lazy itemTitle = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return getIntent().getStringExtra("itemTitle");
        }
    });

    /**
     * The provider keeps one instance for this activity across configuration changes, so the
     * factory is only consulted when none is stored yet.
     */
    public final Lazy viewModel = LazyKt.lazy(new Function0<AddReviewViewModel>() {
        @Override
        public final AddReviewViewModel invoke() {
            Class<AddReviewViewModel> modelClass = AddReviewViewModel.class;
            AddReviewActivity activity = AddReviewActivity.this;
            ViewModel model = ViewModelProviders.of(activity, new AddReviewViewModelFactory(modelClass, activity)).get(AddReviewViewModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th\u2026      }\n    }).get(clazz)");
            Intrinsics.checkNotNullExpressionValue(model, "T::class.java.let { claz\u2026    }\n    }).get(clazz)\n}");
            return (AddReviewViewModel) model;
        }
    });

    /**
     * A missing itemId or borrowingId extra reads as 0. The value is a boxed Long, unwrapped by
     * getItemId and getBorrowingId.
     */
    public final Lazy itemId = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return this.readItemId();
        }

        public final long readItemId() {
            return getIntent().getLongExtra("itemId", 0L);
        }
    });

    public final Lazy borrowingId = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return this.readBorrowingId();
        }

        public final long readBorrowingId() {
            return getIntent().getLongExtra("borrowingId", 0L);
        }
    });

    public final void setupReviewInput() {
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.eperpus_review));
        }

        RatingBar ratingBar = (RatingBar) findCachedViewById(ViewIds.rating);
        if (ratingBar != null) {
            // Fires on every change, from the user or not, so the view model always holds the
            // bar's current rating.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    getViewModel().setRating(rating);
                }
            });
        }

        TextView sendReviewView = (TextView) findCachedViewById(ViewIds.txtSendReview);
        if (sendReviewView != null) {
            sendReviewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // This first send passes false. The confirm button in showSendReviewDialog
                    // repeats the call with true, and that dialog is opened from the
                    // reviewCheckState observer.
                    getViewModel().sendReview(getBorrowingId(), false);
                }
            });
        }

        EditText reviewInput = (AppCompatEditText) findCachedViewById(ViewIds.edtReview);
        if (reviewInput != null) {
            // setRawInputType changes the type the keyboard sees without replacing the field's key
            // listener or transformation.
            reviewInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
            CommonUtilsKt.afterTextChanged(reviewInput, new Function1() {
                @Override
                public Object invoke(Object p1) {
                    updateCharacterCount((String) p1);

                    return Unit.INSTANCE;
                }

                // Counts the trimmed text, so leading and trailing whitespace is left out: "  hi
                // " shows a count of 2.
                public final void updateCharacterCount(String caption) {
                    Intrinsics.checkNotNullParameter(caption, "s");
                    TextView countView = (TextView) findCachedViewById(ViewIds.txtCharacterCount);
                    if (countView != null) {
                        countView.setText(getString(R.string.eperpus_format_count_char,
                                Integer.valueOf(StringsKt.trim(caption).toString().length())));
                    }
                }
            });
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle. LiveData hands a new observer its
     * latest value, so after recreation the last state is delivered again, including a finished
     * request.
     */
    public final void observeViewModel() {
        AddReviewViewModel viewModel = getViewModel();
        viewModel.getRatingState().observe(this, new Observer<Float>() {
            @Override
            public final void onChanged(Float rating) {
                // A rating of exactly 0 disables send; any other value, such as 0.5, enables it.
                // Null emissions are ignored.
                if (rating != null) {
                    float it = rating;
                    TextView sendView = (TextView) findCachedViewById(ViewIds.txtSendReview);
                    if (sendView != null) {
                        sendView.setEnabled(it != 0f);
                    }
                }
            }
        });
        viewModel.getReviewCheckState().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean check) {
                if (check != null) {
                    boolean it = check;
                    // True asks the user to confirm sending; false shows the second check message
                    // in a dialog instead.
                    if (it) {
                        showSendReviewDialog(R.string.eperpus_message_review_check1);
                    } else {
                        AddReviewActivity activity = AddReviewActivity.this;
                        String message = activity.getString(R.string.eperpus_message_review_check2);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.eperpus_message_review_check2)");
                        CommonUtilsKt.showDialogNonCancel(activity, message);
                    }
                }
            }
        });
        viewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                // Null counts as not loading, so the indicator is hidden.
                boolean isLoading = false;

                if (loading != null) {
                    isLoading = loading;
                }
                if (isLoading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(RequestState requestState) {
                // States not matched below, and null, leave the screen unchanged.
                if (requestState != null) {
                    if (requestState == RequestState.RESPONSE_SUCCESS) {
                        // The item is marked reviewed before the message and item id are handed
                        // back to the caller.
                        getViewModel().updateReviewedItem(getItemId());
                        Intent intent = new Intent();
                        intent.putExtra("message", getString(R.string.eperpus_message_review_success));
                        intent.putExtra("itemId", getItemId());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (requestState == RequestState.RESPONSE_FAILURE) {
                        AddReviewActivity activity = AddReviewActivity.this;
                        String message = activity.getString(R.string.eperpus_message_review_error2);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.eperpus_message_review_error2)");
                        CommonUtilsKt.showDialogNonCancel(activity, message);
                    } else if (requestState == RequestState.FAILURE) {
                        AddReviewActivity activity = AddReviewActivity.this;
                        String message = activity.getString(R.string.eperpus_message_connection_problem);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.eperp…ssage_connection_problem)");
                        CommonUtilsKt.showDialogNonCancel(activity, message);
                    } else if (requestState == RequestState.UN_AUTHORIZED) {
                        BaseActivity activity = AddReviewActivity.this;
                        activity.showUnauthorizedDialog(activity);
                    }
                }
            }
        });

        viewModel.getMessageRes().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer messageRes) {
                if (messageRes != null) {
                    // The value is a string resource id, resolved here before it is shown.
                    int it = messageRes.intValue();
                    AddReviewActivity activity = AddReviewActivity.this;
                    CommonUtilsKt.showDialogNonCancel(activity, activity.getString(it));
                }
            }
        });

        viewModel.getUserErrorMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                // Unlike messageRes, this carries ready-made text.
                if (message != null) {
                    CommonUtilsKt.showDialogNonCancel(AddReviewActivity.this, message);
                }
            }
        });
    }

    /**
     * Back presses and outside taps are disabled, so the user must pick a button. Confirm
     * dismisses the dialog, then sends with the confirmed flag true; cancel only dismisses,
     * through the shared DismissClickListener.
     */
    public final void showSendReviewDialog(int message) {
        new MaterialDialog.Builder(this).title((int) R.string.eperpus_send_review).content((int) message).cancelable(false).canceledOnTouchOutside(false).positiveText((int) R.string.eperpus_btn_send).negativeText((int) R.string.cancel).positiveColor(ContextCompat.getColor(this, R.color.general_blue)).negativeColor(ContextCompat.getColor(this, R.color.general_blue)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction which) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(which, "<anonymous parameter 1>");
                dialog.dismiss();
                getViewModel().sendReview(getBorrowingId(), true);
            }
        }).onNegative(DismissClickListener.INSTANCE).build().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding gets the view model and title before listeners and observers are attached.
        // The view model is created here, on the first getViewModel call.
        ActivityAddReviewBinding binding = (ActivityAddReviewBinding) DataBindingUtil.setContentView(this, R.layout.activity_add_review);
        Intrinsics.checkNotNullExpressionValue(binding, "it");
        binding.setViewModel(getViewModel());
        binding.setTitle(getItemTitle());

        setupReviewInput();
        observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow acts like back. This method returns false whether or not it handled the
        // item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name to both trackers on every resume.
        CommonUtilsKt.sendFirebaseScreenView(this, "Submit Review Screen");
        trackScreenView("Submit Review Screen");
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored as well, but it is looked up again on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Each getter forces its Lazy on the first call; later calls reuse that value.
     */
    public final long getBorrowingId() {
        return ((Number)this.borrowingId.getValue()).longValue();
    }

    public final AddReviewViewModel getViewModel() {
        return (AddReviewViewModel)this.viewModel.getValue();
    }

    public final String getItemTitle() {
        return (String)this.itemTitle.getValue();
    }

    public final long getItemId() {
        return ((Number)this.itemId.getValue()).longValue();
    }
}
