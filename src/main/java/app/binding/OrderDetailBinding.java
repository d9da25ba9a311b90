/*
 * Abstract binding that exposes views as public final fields: a submit button, a ConstraintLayout,
 * an image, a LinearLayoutCompat, a RecyclerView and four text views. Its constructor only
 * forwards the component, root and observed-field count to ViewDataBinding and stores each view.
 * Which layout view lands in each field is decided by the caller, as OrderDetailFullBinding does
 * from its mapBindings slots.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayoutCompat actionsLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView textPrimary;
    @NonNull
    public final AppCompatTextView textSecondary;
    @NonNull
    public final AppCompatTextView textTertiary;
    @NonNull
    public final AppCompatTextView textQuaternary;

    protected OrderDetailBinding(Object bindingComponent, View view, int i, AppCompatButton submitButton,
            ConstraintLayout rootLayout, AppCompatImageView iconImage, LinearLayoutCompat actionsLayout,
            RecyclerView recyclerView, AppCompatTextView textPrimary, AppCompatTextView textSecondary,
            AppCompatTextView textTertiary, AppCompatTextView textQuaternary) {
        // Fields are final, so they are fixed here and cannot be pointed at other views later; a
        // new layout needs a new binding.
        super(bindingComponent, view, i);
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.actionsLayout = actionsLayout;
        this.recyclerView = recyclerView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.textQuaternary = textQuaternary;
    }
}
