/*
 * Maps the main screen layout onto typed fields. inflate inflates LayoutIds.mainLayout and passes
 * the root to bind. bind looks up each required child by id in a fixed order and wraps the
 * included loading view in an IncludedHeaderBinding. It then either builds the binding in one
 * constructor call or throws as soon as the first id is not found. The instance holds only
 * references to views in the inflated tree and keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Every field is final and is assigned once by the private constructor. Only bind creates
 * instances, and it does so after every lookup has returned non-null, so a live binding never has
 * a null view.
 */
public final class MainLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from ViewIds.textView. Like every field here, it is typed to the class the lookup
     * result is assigned to.
     */
    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * This is the same object as rootView. bind fills it by casting the root rather than by an id
     * lookup, so it is never null, and any change made through it changes the root.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final AppCompatImageView fifthIcon;

    @NonNull
    public final AppCompatImageView sixthIcon;

    @NonNull
    public final AppCompatImageView seventhIcon;

    @NonNull
    public final AppCompatImageView eighthIcon;

    /**
     * A Lottie animation view, held exactly as found; bind sets no animation or playback state on
     * it.
     */
    @NonNull
    public final LottieAnimationView firstAnimation;

    @NonNull
    public final LottieAnimationView secondAnimation;

    @NonNull
    public final LottieAnimationView thirdAnimation;

    @NonNull
    public final LottieAnimationView fourthAnimation;

    @NonNull
    public final LottieAnimationView fifthAnimation;

    @NonNull
    public final LottieAnimationView sixthAnimation;

    @NonNull
    public final LottieAnimationView seventhAnimation;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Binding for the included loading view. Its inner views are reached through this object
     * rather than as fields of this class.
     */
    @NonNull
    public final IncludedHeaderBinding loadingBinding;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final AppCompatTextView textSeven;

    /**
     * Stores the resolved views without checks. Argument order must match the field list here and
     * the call in bind; many parameters share a type, so a swapped pair would still compile.
     */
    private MainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView textView,
            @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
            @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
            @NonNull AppCompatImageView fifthIcon, @NonNull AppCompatImageView sixthIcon,
            @NonNull AppCompatImageView seventhIcon, @NonNull AppCompatImageView eighthIcon,
            @NonNull LottieAnimationView firstAnimation, @NonNull LottieAnimationView secondAnimation,
            @NonNull LottieAnimationView thirdAnimation, @NonNull LottieAnimationView fourthAnimation,
            @NonNull LottieAnimationView fifthAnimation, @NonNull LottieAnimationView sixthAnimation,
            @NonNull LottieAnimationView seventhAnimation, @NonNull LinearLayout footerLayout,
            @NonNull IncludedHeaderBinding loadingBinding, @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
            @NonNull AppCompatTextView textSeven) {
        this.rootView = rootView;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.thirdAnimation = thirdAnimation;
        this.fourthAnimation = fourthAnimation;
        this.fifthAnimation = fifthAnimation;
        this.sixthAnimation = sixthAnimation;
        this.seventhAnimation = seventhAnimation;
        this.footerLayout = footerLayout;
        this.loadingBinding = loadingBinding;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params because attachToRoot is false. The manual
        // addView below means attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.mainLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end in bind, so they fail the same way as a direct bind call when
        // the layout lacks a required view.
        return bind(root);
    }

    @NonNull
    public static MainLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the throw after the block can read the last
        // id that was tried.
        int id;
        // Each step sets id before its lookup and breaks out on null, so the first missing view in
        // this order is the one reported. For example, if textView is found but linearLayout is
        // not, id holds ViewIds.linearLayout when the block exits and the later lookups never run.
        missingId: {
            id = ViewIds.textView;
            // findChildViewById searches below rootView and returns null when nothing matches. The
            // result is assigned to the declared widget type, so a view of another class under
            // this id fails with ClassCastException instead of the missing-view error.
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ViewIds.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the inflated root is not a RelativeLayout,
            // and it does so before any of the lookups that follow.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = ViewIds.firstIcon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            // secondIcon is looked up under ViewIds.imageView, so a missing view at this step is
            // reported under that resource name.
            id = ViewIds.imageView;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ViewIds.thirdIcon;
            AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = ViewIds.fourthIcon;
            AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = ViewIds.fifthIcon;
            AppCompatImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthIcon == null) {
                break missingId;
            }

            id = ViewIds.sixthIcon;
            AppCompatImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
            if (sixthIcon == null) {
                break missingId;
            }

            id = ViewIds.seventhIcon;
            AppCompatImageView seventhIcon = ViewBindings.findChildViewById(rootView, id);
            if (seventhIcon == null) {
                break missingId;
            }

            id = ViewIds.eighthIcon;
            AppCompatImageView eighthIcon = ViewBindings.findChildViewById(rootView, id);
            if (eighthIcon == null) {
                break missingId;
            }

            id = ViewIds.firstAnimation;
            LottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
            if (firstAnimation == null) {
                break missingId;
            }

            id = ViewIds.secondAnimation;
            LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
            if (secondAnimation == null) {
                break missingId;
            }

            id = ViewIds.thirdAnimation;
            LottieAnimationView thirdAnimation = ViewBindings.findChildViewById(rootView, id);
            if (thirdAnimation == null) {
                break missingId;
            }

            id = ViewIds.fourthAnimation;
            LottieAnimationView fourthAnimation = ViewBindings.findChildViewById(rootView, id);
            if (fourthAnimation == null) {
                break missingId;
            }

            id = ViewIds.fifthAnimation;
            LottieAnimationView fifthAnimation = ViewBindings.findChildViewById(rootView, id);
            if (fifthAnimation == null) {
                break missingId;
            }

            id = ViewIds.sixthAnimation;
            LottieAnimationView sixthAnimation = ViewBindings.findChildViewById(rootView, id);
            if (sixthAnimation == null) {
                break missingId;
            }

            id = ViewIds.seventhAnimation;
            LottieAnimationView seventhAnimation = ViewBindings.findChildViewById(rootView, id);
            if (seventhAnimation == null) {
                break missingId;
            }

            id = ViewIds.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The loading include is fetched as a plain View and bound afterwards, so its own
            // class does not matter for this lookup. A null result still goes to the missing-id
            // throw.
            id = ViewIds.loadingBinding;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // If IncludedHeaderBinding.bind throws, the lookups from scrollView onward never run.
            IncludedHeaderBinding loadingBinding = IncludedHeaderBinding.bind(loadingView);

            id = ViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // titleText and subtitleText are read from ViewIds.mainTitle and ViewIds.mainSubtitle,
            // so the field names differ from the ids they come from.
            id = ViewIds.mainTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.mainSubtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.textThree;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = ViewIds.textFour;
            AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = ViewIds.textFive;
            AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = ViewIds.textSix;
            AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = ViewIds.textSeven;
            AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The root is cast again here and
            // reaches the instance twice: once as rootView and once through relativeLayout.
            return new MainLayoutBinding((RelativeLayout) rootView, textView, linearLayout,
                    relativeLayout, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon, firstAnimation, secondAnimation, thirdAnimation, fourthAnimation, fifthAnimation, sixthAnimation, seventhAnimation, footerLayout, loadingBinding, scrollView, titleText, subtitleText, textThree, textFour, textFive, textSix, textSeven);
        }
        // getResourceName turns the int id into its full package:type/name string for the message.
        // It throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a fully populated binding or this exception, never a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
