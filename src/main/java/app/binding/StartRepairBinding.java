/*
 * Abstract binding that exposes views as public final fields: three buttons, a ConstraintLayout,
 * two images, a plain View, a LinearLayoutCompat and seven text views, plus a nullable
 * StartRepairVM field. The constructor forwards the component, root view and observed-field count
 * to ViewDataBinding, then stores each view once in its own field. It does no lookups, so the
 * caller decides which layout view fills which field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.StartRepairVM;

public abstract class StartRepairBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton callButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconLeft;
    @NonNull
    public final AppCompatImageView iconRight;
    /**
     * Typed as a plain View, so a view of any kind can fill it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayoutCompat actionsLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView addressText;
    @NonNull
    public final AppCompatTextView phoneText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView remarkText;

    /**
     * Protected and nullable; the constructor never sets it, so it stays null until code with
     * access assigns it.
     */
    @Nullable
    protected StartRepairVM startRepairVM;

    protected StartRepairBinding(
            Object bindingComponent,
            View view,
            int i,
            AppCompatButton submitButton,
            AppCompatButton cancelButton,
            AppCompatButton callButton,
            ConstraintLayout rootLayout,
            AppCompatImageView iconLeft,
            AppCompatImageView iconRight,
            View divider,
            LinearLayoutCompat actionsLayout,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView addressText,
            AppCompatTextView phoneText,
            AppCompatTextView timeText,
            AppCompatTextView statusText,
            AppCompatTextView remarkText) {
        // Stores follow parameter order; a caller passing two text views swapped would silently
        // swap their fields, since all seven share one type.
        super(bindingComponent, view, i);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.callButton = callButton;
        this.rootLayout = rootLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.divider = divider;
        this.actionsLayout = actionsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.remarkText = remarkText;
    }
}
