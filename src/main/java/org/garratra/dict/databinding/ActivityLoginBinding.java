/*
 * Holds typed references to the views of the login and registration screen, built from an inflated
 * R.layout.activity_login tree. Callers either call inflate, which inflates the layout, optionally
 * adds it to a parent and passes the new view to bind, or call bind directly on a tree they
 * already have. bind searches for each required child by id in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names that id. Only when every search
 * succeeds does bind call the constructor, and the instance then exposes the views as public final
 * fields with the FrameLayout root returned by getRoot.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so an instance keeps pointing at the views
 * found when bind ran. If a view is later removed from the tree or replaced, this binding still
 * holds the old object.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * bind casts the view it receives to FrameLayout, so the layout's root must be a FrameLayout.
     * The cast runs only after all child searches succeed, so a wrong root type shows up as a
     * ClassCastException rather than the missing-view NullPointerException.
     */
    public final FrameLayout rootView;

    /**
     * Typed as ImageView, not Button, although the name starts with btn, and btnLoginWithGoogle
     * below is the same. Code that casts either to Button will throw, but click listeners can be
     * set on them like on any View.
     */
    public final ImageView btnLoginWithFB;

    public final ImageView btnLoginWithGoogle;

    public final Button btnRegister;

    public final Button btnRegisterWithEmail;

    public final Button btnSignIn;

    /**
     * The two login inputs hold the live EditText widgets, not their values, so reading their text
     * at any time returns what the user has typed so far.
     */
    public final EditText etLoginEmail;

    public final EditText etLoginPassword;

    /**
     * The four registration inputs are filled from four consecutive EditText constructor
     * parameters, so their order in bind's constructor call must match these assignments exactly.
     * The compiler cannot catch two of them being swapped, because they share one type.
     */
    public final EditText etRegisterUserMail;

    public final EditText etRegisterUserName;

    public final EditText etRegisterUserPassword;

    public final EditText etRegisterUserPasswordConfirm;

    public final ImageView ivIconLogo;

    /**
     * Typed as ConstraintLayout although the name starts with ll, and llRegisterBirth further down
     * is the same. Casting either to LinearLayout would throw a ClassCastException.
     */
    public final ConstraintLayout llContent;

    public final LinearLayout llHintLoginNow;

    public final LinearLayout llHintLoginNowRegister;

    public final LinearLayout llHintRegisterNow;

    public final LinearLayout llLine;

    public final LinearLayout llLoginArea;

    public final LinearLayout llLogo;

    public final LinearLayout llRegisterArea;

    public final ConstraintLayout llRegisterBirth;

    public final LinearLayout llRegisterWithEmail;

    public final LinearLayout llThirdPartyLoginAndRegisterArea;

    public final LinearLayout llThirdPartyLoginArea;

    /**
     * A view class from org.garratra.views.network rather than a platform widget. bind requires it
     * to be present and of this exact type like every other field.
     */
    public final NetworkContentView networkContentView;

    /**
     * The three gender options and, below, their RadioGroup are bound as separate fields, so code
     * can read the choice from the group or from each button's checked state without further
     * lookups.
     */
    public final RadioButton rbRegisterFemale;

    public final RadioButton rbRegisterMale;

    public final RadioButton rbRegisterOther;

    public final RadioGroup rgRegisterGender;

    public final ScrollView scrollView;

    public final TextView tvFastLogin;

    public final TextView tvForgetPassword;

    /**
     * Each warning TextView has its own field, so a message for one input can be shown or changed
     * directly without touching the others.
     */
    public final TextView tvLoginWarning;

    public final TextView tvOtherWayFastLogin;

    public final TextView tvRegisterBirthday;

    public final TextView tvRegisterGenderWarning;

    public final TextView tvRegisterMailWarning;

    public final TextView tvRegisterPasswordWarning;

    public final TextView tvRegisterUserNameWarning;

    /**
     * Assigns each argument to its field in declared order and checks nothing, so it accepts
     * nulls. Only bind guarantees that every field is non-null. Parameters of one type are told
     * apart only by position: of the nine TextViews, the third becomes tvLoginWarning and the
     * ninth tvRegisterUserNameWarning; of the ten LinearLayouts, the eighth becomes
     * llRegisterWithEmail.
     */
    public ActivityLoginBinding(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, Button button, Button button2, Button button3, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, ImageView imageView3, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, ConstraintLayout constraintLayout2, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, NetworkContentView networkContentView2, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup, ScrollView scrollView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // rootView is the very object bind received, cast to FrameLayout, so getRoot returns the
        // same view that was passed to bind or created by inflate.
        this.rootView = frameLayout;
        this.btnLoginWithFB = imageView;
        this.btnLoginWithGoogle = imageView2;
        this.btnRegister = button;
        this.btnRegisterWithEmail = button2;
        this.btnSignIn = button3;
        this.etLoginEmail = editText;
        this.etLoginPassword = editText2;
        this.etRegisterUserMail = editText3;
        this.etRegisterUserName = editText4;
        this.etRegisterUserPassword = editText5;
        this.etRegisterUserPasswordConfirm = editText6;
        this.ivIconLogo = imageView3;
        this.llContent = constraintLayout;
        this.llHintLoginNow = linearLayout;
        this.llHintLoginNowRegister = linearLayout2;
        this.llHintRegisterNow = linearLayout3;
        this.llLine = linearLayout4;
        this.llLoginArea = linearLayout5;
        this.llLogo = linearLayout6;
        this.llRegisterArea = linearLayout7;
        this.llRegisterBirth = constraintLayout2;
        this.llRegisterWithEmail = linearLayout8;
        this.llThirdPartyLoginAndRegisterArea = linearLayout9;
        this.llThirdPartyLoginArea = linearLayout10;
        this.networkContentView = networkContentView2;
        this.rbRegisterFemale = radioButton;
        this.rbRegisterMale = radioButton2;
        this.rbRegisterOther = radioButton3;
        this.rgRegisterGender = radioGroup;
        this.scrollView = scrollView2;
        this.tvFastLogin = textView;
        this.tvForgetPassword = textView2;
        this.tvLoginWarning = textView3;
        this.tvOtherWayFastLogin = textView4;
        this.tvRegisterBirthday = textView5;
        this.tvRegisterGenderWarning = textView6;
        this.tvRegisterMailWarning = textView7;
        this.tvRegisterPasswordWarning = textView8;
        this.tvRegisterUserNameWarning = textView9;
    }

    /**
     * Searches the children of view with ViewBindings.findChildViewById, which returns null when
     * no child has the id. The nested ifs run each search only after every earlier one has
     * succeeded. The first missing view therefore decides the error, and later views are never
     * searched.
     */
    public static ActivityLoginBinding bind(View view) {
        // i always holds the id of the search in progress. It is reset just before each search, so
        // when the nesting falls through to the throw, i names exactly the view that was missing.
        // For example, if only tvForgetPassword is absent, the searches before it succeed, i was
        // last set to R.id.tvForgetPassword, and the message names that id.
        int i = R.id.CoreIconTextView;
        // Only the presence of this view is checked. The result is not stored and has no field or
        // constructor argument, yet a layout without it still makes bind throw.
        if (((CoreIconTextView) ViewBindings.findChildViewById(view, R.id.CoreIconTextView)) != null) {
            i = R.id.btnLoginWithFB;
            // The cast is applied to the search result. A view that has this id but is not an
            // ImageView fails here with a ClassCastException, not with the missing-view
            // NullPointerException below.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnLoginWithFB);
            if (imageView != null) {
                i = R.id.btnLoginWithGoogle;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.btnLoginWithGoogle);
                if (imageView2 != null) {
                    // btnLoginWithLine and, next, btnLoginWithTwitter get the same presence-only
                    // check as CoreIconTextView. Removing either from the layout makes bind fail,
                    // although the binding exposes neither.
                    i = R.id.btnLoginWithLine;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.btnLoginWithLine)) != null) {
                        i = R.id.btnLoginWithTwitter;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.btnLoginWithTwitter)) != null) {
                            i = R.id.btnRegister;
                            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnRegister);
                            if (button != null) {
                                i = R.id.btnRegisterWithEmail;
                                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnRegisterWithEmail);
                                if (button2 != null) {
                                    i = R.id.btnSignIn;
                                    Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.btnSignIn);
                                    if (button3 != null) {
                                        // The six EditText searches run in the same order as the
                                        // constructor's six EditText parameters, so each local
                                        // variable lines up by position with the field it fills.
                                        i = R.id.etLoginEmail;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etLoginEmail);
                                        if (editText != null) {
                                            i = R.id.etLoginPassword;
                                            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.etLoginPassword);
                                            if (editText2 != null) {
                                                i = R.id.etRegisterUserMail;
                                                EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.etRegisterUserMail);
                                                if (editText3 != null) {
                                                    i = R.id.etRegisterUserName;
                                                    EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.etRegisterUserName);
                                                    if (editText4 != null) {
                                                        i = R.id.etRegisterUserPassword;
                                                        EditText editText5 = (EditText) ViewBindings.findChildViewById(view, R.id.etRegisterUserPassword);
                                                        if (editText5 != null) {
                                                            i = R.id.etRegisterUserPasswordConfirm;
                                                            EditText editText6 = (EditText) ViewBindings.findChildViewById(view, R.id.etRegisterUserPasswordConfirm);
                                                            if (editText6 != null) {
                                                                i = R.id.ivIconLogo;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIconLogo);
                                                                if (imageView3 != null) {
                                                                    i = R.id.llContent;
                                                                    // llContent is searched for as a ConstraintLayout,
                                                                    // so the layout element with this id must be one,
                                                                    // whatever its name suggests.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.llContent);
                                                                    if (constraintLayout != null) {
                                                                        i = R.id.llHintLoginNow;
                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llHintLoginNow);
                                                                        if (linearLayout != null) {
                                                                            i = R.id.llHintLoginNowRegister;
                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llHintLoginNowRegister);
                                                                            if (linearLayout2 != null) {
                                                                                i = R.id.llHintRegisterNow;
                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llHintRegisterNow);
                                                                                if (linearLayout3 != null) {
                                                                                    i = R.id.llLine;
                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLine);
                                                                                    if (linearLayout4 != null) {
                                                                                        i = R.id.llLoginArea;
                                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLoginArea);
                                                                                        if (linearLayout5 != null) {
                                                                                            i = R.id.llLogo;
                                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLogo);
                                                                                            if (linearLayout6 != null) {
                                                                                                i = R.id.llRegisterArea;
                                                                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRegisterArea);
                                                                                                if (linearLayout7 != null) {
                                                                                                    i = R.id.llRegisterBirth;
                                                                                                    // llRegisterBirth is also searched for as a
                                                                                                    // ConstraintLayout, and it sits among LinearLayouts
                                                                                                    // in the constructor's parameter list. Its position
                                                                                                    // between the seventh and eighth LinearLayout must
                                                                                                    // be kept when arguments change.
                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.llRegisterBirth);
                                                                                                    if (constraintLayout2 != null) {
                                                                                                        i = R.id.llRegisterWithEmail;
                                                                                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRegisterWithEmail);
                                                                                                        if (linearLayout8 != null) {
                                                                                                            i = R.id.llThirdPartyLoginAndRegisterArea;
                                                                                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llThirdPartyLoginAndRegisterArea);
                                                                                                            if (linearLayout9 != null) {
                                                                                                                i = R.id.llThirdPartyLoginArea;
                                                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llThirdPartyLoginArea);
                                                                                                                if (linearLayout10 != null) {
                                                                                                                    i = R.id.networkContentView;
                                                                                                                    // The custom NetworkContentView is searched for like
                                                                                                                    // the platform widgets. A view with this id but of
                                                                                                                    // another class throws ClassCastException at this
                                                                                                                    // cast.
                                                                                                                    NetworkContentView networkContentView2 = (NetworkContentView) ViewBindings.findChildViewById(view, R.id.networkContentView);
                                                                                                                    if (networkContentView2 != null) {
                                                                                                                        i = R.id.rbRegisterFemale;
                                                                                                                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbRegisterFemale);
                                                                                                                        if (radioButton != null) {
                                                                                                                            i = R.id.rbRegisterMale;
                                                                                                                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbRegisterMale);
                                                                                                                            if (radioButton2 != null) {
                                                                                                                                i = R.id.rbRegisterOther;
                                                                                                                                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbRegisterOther);
                                                                                                                                if (radioButton3 != null) {
                                                                                                                                    i = R.id.rgRegisterGender;
                                                                                                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rgRegisterGender);
                                                                                                                                    if (radioGroup != null) {
                                                                                                                                        i = R.id.scrollView;
                                                                                                                                        // The ScrollView is searched for among the root's
                                                                                                                                        // children like the other views, so it must carry
                                                                                                                                        // R.id.scrollView inside the tree rather than be the
                                                                                                                                        // root itself, which is cast to FrameLayout instead.
                                                                                                                                        ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                                                                                                                        if (scrollView2 != null) {
                                                                                                                                            i = R.id.tvFastLogin;
                                                                                                                                            // The nine TextView searches run in the same order
                                                                                                                                            // as the nine TextView constructor parameters.
                                                                                                                                            // Adding one in the middle shifts every later
                                                                                                                                            // position and must be matched in the constructor.
                                                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFastLogin);
                                                                                                                                            if (textView != null) {
                                                                                                                                                i = R.id.tvForgetPassword;
                                                                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvForgetPassword);
                                                                                                                                                if (textView2 != null) {
                                                                                                                                                    i = R.id.tvLoginWarning;
                                                                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvLoginWarning);
                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                        i = R.id.tvOtherWayFastLogin;
                                                                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvOtherWayFastLogin);
                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                            i = R.id.tvRegisterBirthday;
                                                                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRegisterBirthday);
                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                i = R.id.tvRegisterGenderWarning;
                                                                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRegisterGenderWarning);
                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                    i = R.id.tvRegisterMailWarning;
                                                                                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRegisterMailWarning);
                                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                                        i = R.id.tvRegisterPasswordWarning;
                                                                                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRegisterPasswordWarning);
                                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                                            i = R.id.tvRegisterUserNameWarning;
                                                                                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRegisterUserNameWarning);
                                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                                // Reached only after all 42 searches succeed. The
                                                                                                                                                                                // root is cast to FrameLayout here, and it and the
                                                                                                                                                                                // 39 stored views fill the 40 constructor
                                                                                                                                                                                // parameters. The three presence-only views are not
                                                                                                                                                                                // passed on.
                                                                                                                                                                                return new ActivityLoginBinding((FrameLayout) view, imageView, imageView2, button, button2, button3, editText, editText2, editText3, editText4, editText5, editText6, imageView3, constraintLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, constraintLayout2, linearLayout8, linearLayout9, linearLayout10, networkContentView2, radioButton, radioButton2, radioButton3, radioGroup, scrollView2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any search returns null, so callers never receive a partly filled
        // binding. getResourceName turns the numeric id in i into its package:type/entry resource
        // name, which makes the message show which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters are not
     * resolved against any container.
     */
    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when z is false, because with z true addView is called on it. The
     * parent is still passed to LayoutInflater so that the root's layout attributes are read for
     * that parent.
     */
    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. LayoutInflater.inflate with true returns the parent
        // instead of the new view, and bind needs the new view itself, so attaching is done by
        // hand below.
        View inflate = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        // Attaching happens before binding. If bind then throws for a missing view, the newly
        // inflated view has already been added to viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Runs bind's required-view checks on the fresh tree. A layout missing any required id
        // fails here with the NullPointerException from bind.
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        // Returns the FrameLayout given to the constructor, typed as View as the ViewBinding
        // interface requires.
        return this.rootView;
    }
}
