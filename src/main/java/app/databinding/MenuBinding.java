/*
 * Wraps an already inflated menu layout. bind receives a root view, resolves the menu items, rows
 * and included banner by id in a fixed order, and returns a binding only when all of them are
 * found. No inflate method is offered, so callers inflate the layout themselves and pass its root
 * in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.ViewIds;

/**
 * Instances come only from bind, and every field is final and non-null afterward.
 */
public final class MenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout menuItemOne;

    @NonNull
    public final LinearLayout menuItemTwo;

    @NonNull
    public final LinearLayout menuItemThree;

    @NonNull
    public final LinearLayout menuItemFour;

    @NonNull
    public final LinearLayout menuItemFive;

    @NonNull
    public final RelativeLayout rowOne;

    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    public final RelativeLayout rowThree;

    @NonNull
    public final RelativeLayout rowFour;

    @NonNull
    public final BannerBinding bannerBinding;

    private MenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout menuItemOne,
            @NonNull LinearLayout menuItemTwo, @NonNull LinearLayout menuItemThree,
            @NonNull LinearLayout menuItemFour, @NonNull LinearLayout menuItemFive,
            @NonNull RelativeLayout rowOne, @NonNull RelativeLayout rowTwo,
            @NonNull RelativeLayout rowThree, @NonNull RelativeLayout rowFour,
            @NonNull BannerBinding bannerBinding) {
        this.rootView = rootView;
        this.menuItemOne = menuItemOne;
        this.menuItemTwo = menuItemTwo;
        this.menuItemThree = menuItemThree;
        this.menuItemFour = menuItemFour;
        this.menuItemFive = menuItemFive;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.bannerBinding = bannerBinding;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The label lets any null lookup skip the return. id then holds the first id that was not
     * found, and the throw turns it into a resource name.
     */
    @NonNull
    public static MenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.menuItemOne;
            LinearLayout menuItemOne = ViewBindings.findChildViewById(rootView, id);
            if (menuItemOne == null) {
                break missingId;
            }

            id = ViewIds.menuItemTwo;
            LinearLayout menuItemTwo = ViewBindings.findChildViewById(rootView, id);
            if (menuItemTwo == null) {
                break missingId;
            }

            id = ViewIds.menuItemThree;
            LinearLayout menuItemThree = ViewBindings.findChildViewById(rootView, id);
            if (menuItemThree == null) {
                break missingId;
            }

            id = ViewIds.menuItemFour;
            LinearLayout menuItemFour = ViewBindings.findChildViewById(rootView, id);
            if (menuItemFour == null) {
                break missingId;
            }

            id = ViewIds.menuItemFive;
            LinearLayout menuItemFive = ViewBindings.findChildViewById(rootView, id);
            if (menuItemFive == null) {
                break missingId;
            }

            // rowOne is looked up under ViewIds.loadingBinding, the id the other bindings in this
            // package use for their included loading view. A missing view here is reported under
            // that name.
            id = ViewIds.loadingBinding;
            RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = ViewIds.rowTwo;
            RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = ViewIds.rowThree;
            RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = ViewIds.rowFour;
            RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = ViewIds.bannerView;
            // The banner include is fetched as a plain View and handed to BannerBinding.bind,
            // which maps its inner views. If that call throws, the binding is not built.
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            BannerBinding bannerBinding = BannerBinding.bind(bannerView);

            // The root is cast to RelativeLayout only here, after all lookups. A root of another
            // type therefore has every child searched first and then fails with
            // ClassCastException.
            return new MenuBinding((RelativeLayout) rootView, menuItemOne, menuItemTwo,
                    menuItemThree, menuItemFour, menuItemFive, rowOne, rowTwo, rowThree, rowFour, bannerBinding);
        }
        // Reached only when some lookup returned null. The resource name of the failing id goes
        // into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
